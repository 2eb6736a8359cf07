/*
 * Holds the song list screen's views for PianoSongListActivity. That activity sets click listeners
 * on ivBack and ivImport, lays out rvCategory horizontally and rvSong vertically, and shows
 * tvEmpty only when the chosen category has no songs.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The song list: back, import, the categories, the songs and the empty view.
 */
public class ActivityPianoSongListBinding extends NoVariableBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvSong;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only stores the given views; the root and binding component go to NoVariableBinding.
   */
  public ActivityPianoSongListBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, ImageView ivImport, RecyclerView rvCategory, RecyclerView rvSong,
      TextView tvEmpty) {
    super(_bindingComponent, _root);
    this.ivBack = ivBack;
    this.ivImport = ivImport;
    this.rvCategory = rvCategory;
    this.rvSong = rvSong;
    this.tvEmpty = tvEmpty;
  }
}
