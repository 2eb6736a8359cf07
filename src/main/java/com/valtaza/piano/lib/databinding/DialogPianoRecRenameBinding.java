package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

/**
 * Rename: a the name, b cancel, c OK.
 */
public class DialogPianoRecRenameBinding extends NoVariableBinding {
  @NonNull
  public final EditText a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  public DialogPianoRecRenameBinding(DataBindingComponent _bindingComponent, View _root,
      EditText a, TextView b, TextView c) {
    super(_bindingComponent, _root);
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
