/*
 * Holds the staff settings fragment's views, each stored once by the constructor.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Staff settings: back, the clef list and the hints switch.
 */
public class FragmentPianoStaffSettingBinding extends NoVariableBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * A RecyclerView, so whoever uses the binding supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView categoryRecycler;

  /**
   * Typed as CompoundButton, so any checkable button with a checked state and a change listener
   * fits, such as a Switch or CheckBox.
   */
  @NonNull
  public final CompoundButton swPrompt;

  public FragmentPianoStaffSettingBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, RecyclerView categoryRecycler, CompoundButton swPrompt) {
    super(_bindingComponent, _root);
    this.ivBack = ivBack;
    this.categoryRecycler = categoryRecycler;
    this.swPrompt = swPrompt;
  }
}
