/*
 * Holds the video page's views as final fields, each assigned once in the constructor. Playback
 * goes through the library's standard player widget, and the action buttons are plain images.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video page: the top ad slot, the player, back, collect and share.
 */
public abstract class ActivitySeeVideoBinding extends ViewDataBinding {
  /**
   * The RelativeLayout named container.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * The GSY standard player, so playback is driven through its API.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivShare;

  public ActivitySeeVideoBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout container, StandardGSYVideoPlayer videoPlayer, ImageView ivBack,
      ImageView ivCollection, ImageView ivShare) {
    // The 0 is the local field count: no observed fields.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.videoPlayer = videoPlayer;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivShare = ivShare;
  }
}
