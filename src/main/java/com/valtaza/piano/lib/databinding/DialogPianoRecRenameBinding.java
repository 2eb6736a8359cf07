package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Rename: a the name, b cancel, c OK.
 */
public class DialogPianoRecRenameBinding extends ViewDataBinding {
  @NonNull
  public final EditText a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  public DialogPianoRecRenameBinding(DataBindingComponent _bindingComponent, View _root,
      EditText a, TextView b, TextView c) {
    super((Object) _bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
  }

  // No variables or observed fields: there is nothing to bind.
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
