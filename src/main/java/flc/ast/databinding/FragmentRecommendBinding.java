/*
 * Holds the recommend page's views as final fields, each assigned once in the constructor. The
 * banner's dots sit in their own LinearLayout outside the banner, and hot courses and videos are
 * two separate lists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/**
 * The recommend page: the banner and its dots, the bottom ad slot, hot courses and videos.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
  /**
   * The youth banner widget, which is fed through an adapter such as ImageAdapter.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * A LinearLayout apart from the banner; its dots must be kept in step with the banner's pages.
   */
  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * The hot courses and videos lists each need their own adapter.
   */
  @NonNull
  public final RecyclerView hotCourseRecyclerView;

  @NonNull
  public final RecyclerView videoRecyclerView;

  public FragmentRecommendBinding(DataBindingComponent _bindingComponent, View _root,
      Banner banner, RelativeLayout bottomLayout, LinearLayout indicatorContainer,
      RecyclerView hotCourseRecyclerView, RecyclerView videoRecyclerView) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.indicatorContainer = indicatorContainer;
    this.hotCourseRecyclerView = hotCourseRecyclerView;
    this.videoRecyclerView = videoRecyclerView;
  }
}
