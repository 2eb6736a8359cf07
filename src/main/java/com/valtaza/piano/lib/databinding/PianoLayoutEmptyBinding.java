/*
 * Wraps one TextView of an included layout. FragmentPianoRecListBinding holds an instance of it as
 * its emptyView field, so the text there is emptyView.emptyView.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

/**
 * The included empty view: the "no recordings" text.
 */
public class PianoLayoutEmptyBinding extends NoVariableBinding {
  @NonNull
  public final TextView emptyView;

  public PianoLayoutEmptyBinding(DataBindingComponent _bindingComponent, View _root, TextView emptyView) {
    super(_bindingComponent, _root);
    this.emptyView = emptyView;
  }
}
