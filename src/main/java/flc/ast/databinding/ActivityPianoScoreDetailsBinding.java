/*
 * Holds the score page's views as final fields, each assigned once in the constructor. The actions
 * are image buttons, and the score's name and count are plain text views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * The score page: back, collect, the zoomable score, share, view count and name.
 */
public abstract class ActivityPianoScoreDetailsBinding extends ViewDataBinding {
  /**
   * The RelativeLayout around the page.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivScoreBack;

  @NonNull
  public final ImageView ivScoreCollection;

  /**
   * Typed as the library's ImageViewTouch, so callers get its zoom API and not only ImageView's.
   */
  @NonNull
  public final ImageViewTouch ivScore;

  @NonNull
  public final ImageView ivScoreShare;

  /**
   * A TextView, so a count must be turned into text before it is set.
   */
  @NonNull
  public final TextView tvScoreCount;

  @NonNull
  public final TextView tvScoreName;

  public ActivityPianoScoreDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout container, ImageView ivScoreBack, ImageView ivScoreCollection,
      ImageViewTouch ivScore, ImageView ivScoreShare, TextView tvScoreCount, TextView tvScoreName) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.ivScoreBack = ivScoreBack;
    this.ivScoreCollection = ivScoreCollection;
    this.ivScore = ivScore;
    this.ivScoreShare = ivScoreShare;
    this.tvScoreCount = tvScoreCount;
    this.tvScoreName = tvScoreName;
  }
}
