package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The song list: back, import, the categories, the songs and the empty view.
 */
public class ActivityPianoSongListBinding extends ViewDataBinding {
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

  public ActivityPianoSongListBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, ImageView ivImport, RecyclerView rvCategory, RecyclerView rvSong,
      TextView tvEmpty) {
    super((Object) _bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivImport = ivImport;
    this.rvCategory = rvCategory;
    this.rvSong = rvSong;
    this.tvEmpty = tvEmpty;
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
