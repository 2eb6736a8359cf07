/*
 * Holds the recordings fragment's views, with the empty state kept as a nested
 * PianoLayoutEmptyBinding rather than a plain view. The fields are set once in the constructor
 * from what the caller passes.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recordings: the ad slot, the included empty view, back and the list.
 */
public class FragmentPianoRecListBinding extends NoVariableBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Its TextView is reached as emptyView.emptyView.
   */
  @NonNull
  public final PianoLayoutEmptyBinding emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recordList;

  public FragmentPianoRecListBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout rootLayout, PianoLayoutEmptyBinding emptyView, ImageView ivBack, RecyclerView recordList) {
    super(_bindingComponent, _root);
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recordList = recordList;
  }
}
