package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Staff settings: a back, b the clef list, c the hints switch.
 */
public class FragmentPianoStaffSettingBinding extends NoVariableBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final CompoundButton c;

  public FragmentPianoStaffSettingBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView a, RecyclerView b, CompoundButton c) {
    super(_bindingComponent, _root);
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
