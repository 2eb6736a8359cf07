package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recordings: a the ad slot, b the included empty view, c back, d the list.
 */
public class FragmentPianoRecListBinding extends NoVariableBinding {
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
    super(_bindingComponent, _root);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
