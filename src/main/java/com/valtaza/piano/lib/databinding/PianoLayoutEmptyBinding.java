package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The included empty view: a is the "no recordings" text.
 */
public class PianoLayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  public PianoLayoutEmptyBinding(DataBindingComponent _bindingComponent, View _root, TextView a) {
    super((Object) _bindingComponent, _root, 0);
    this.a = a;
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
