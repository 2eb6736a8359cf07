/*
 * Holds the rename dialog's views: an EditText for the new name and two TextViews used as buttons.
 * All are final and set once by the constructor, and the root view and binding component go to
 * NoVariableBinding.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

/**
 * Rename: the name, cancel and OK.
 */
public class DialogPianoRecRenameBinding extends NoVariableBinding {
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  public DialogPianoRecRenameBinding(DataBindingComponent _bindingComponent, View _root,
      EditText inputText, TextView closeButton, TextView confirmButton) {
    super(_bindingComponent, _root);
    this.inputText = inputText;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }
}
