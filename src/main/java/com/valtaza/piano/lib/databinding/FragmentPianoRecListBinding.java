package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recordings: a the ad slot, b the included empty view, c back, d the list.
 */
public class FragmentPianoRecListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final PianoLayoutEmptyBinding b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final RecyclerView d;

  public FragmentPianoRecListBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout a, PianoLayoutEmptyBinding b, ImageView c, RecyclerView d) {
    super((Object) _bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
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
