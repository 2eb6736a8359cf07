/*
 * Holds the song list screen's views as final fields assigned once in the constructor. The songs
 * and the categories are two separate RecyclerViews, and the empty view is a sibling text rather
 * than part of either list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The song list screen: back, import, the empty view, the songs and the categories.
 */
public abstract class ActivityMusicListBinding extends ViewDataBinding {
  /**
   * A TextView that serves as the back control.
   */
  @NonNull
  public final TextView backView;

  @NonNull
  public final ImageView importView;

  /**
   * Shown or hidden by whatever fills the lists; nothing here ties it to them.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView libraryRecycler;

  @NonNull
  public final RecyclerView titleRecycler;

  public ActivityMusicListBinding(DataBindingComponent _bindingComponent, View _root,
      TextView backView, ImageView importView, TextView emptyView, RecyclerView libraryRecycler,
      RecyclerView titleRecycler) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.backView = backView;
    this.importView = importView;
    this.emptyView = emptyView;
    this.libraryRecycler = libraryRecycler;
    this.titleRecycler = titleRecycler;
  }
}
