/*
 * Holds the scores page's views as final fields, each assigned once in the constructor. Two
 * RelativeLayouts frame the page, four image buttons sit between them, and the piano scores and
 * the recommended songs fill two separate lists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The scores page: two ad slots, four buttons, the scores and the recommended songs.
 */
public abstract class FragmentMusicScoreBinding extends ViewDataBinding {
  /**
   * The top RelativeLayout, paired with bottomLayout below.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * The first of four image buttons.
   */
  @NonNull
  public final ImageView nextPageButton;

  @NonNull
  public final ImageView hotMusicButton;

  @NonNull
  public final ImageView musicLibraryButton;

  @NonNull
  public final ImageView pianoScoreButton;

  /**
   * The piano scores list, separate from the recommended songs list, so each gets its own layout
   * manager and adapter.
   */
  @NonNull
  public final RecyclerView pianoScoreRecyclerView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  public FragmentMusicScoreBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout topLayout, RelativeLayout bottomLayout, ImageView nextPageButton,
      ImageView hotMusicButton, ImageView musicLibraryButton, ImageView pianoScoreButton,
      RecyclerView pianoScoreRecyclerView, RecyclerView recommendRecyclerView) {
    // The 0 is the local field count: no observed fields.
    super(_bindingComponent, _root, 0);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.nextPageButton = nextPageButton;
    this.hotMusicButton = hotMusicButton;
    this.musicLibraryButton = musicLibraryButton;
    this.pianoScoreButton = pianoScoreButton;
    this.pianoScoreRecyclerView = pianoScoreRecyclerView;
    this.recommendRecyclerView = recommendRecyclerView;
  }
}
