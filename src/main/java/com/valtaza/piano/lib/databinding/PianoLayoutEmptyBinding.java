package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

/**
 * The included empty view: a is the "no recordings" text.
 */
public class PianoLayoutEmptyBinding extends NoVariableBinding {
  @NonNull
  public final TextView a;

  public PianoLayoutEmptyBinding(DataBindingComponent _bindingComponent, View _root, TextView a) {
    super(_bindingComponent, _root);
    this.a = a;
  }
}
