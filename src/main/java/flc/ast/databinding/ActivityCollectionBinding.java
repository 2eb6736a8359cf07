/*
 * Holds the views of the collection layout as final fields, each set once in the constructor and
 * never reassigned. The picture and video sides mirror each other field for field: each has a tab
 * container, its text, an indicator image and its own list. Code that switches tabs has to update
 * both sides' fields together.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The collection screen: back, the top ad slot, two tabs and a list for each.
 */
public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A TextView, not an image view, though it serves as the back control.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView picIndicator;

  @NonNull
  public final ImageView videoIndicator;

  @NonNull
  public final LinearLayout picTab;

  @NonNull
  public final LinearLayout videoTab;

  /**
   * Each tab has its own RecyclerView, so each needs its own layout manager and adapter.
   */
  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final RecyclerView videoRecycler;

  @NonNull
  public final TextView picTabText;

  @NonNull
  public final TextView videoTabText;

  public ActivityCollectionBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout rootLayout, TextView ivBack, ImageView picIndicator, ImageView videoIndicator,
      LinearLayout picTab, LinearLayout videoTab, RecyclerView picRecycler,
      RecyclerView videoRecycler, TextView picTabText, TextView videoTabText) {
    // The 0 is the local field count: this binding observes no fields of its own.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.picIndicator = picIndicator;
    this.videoIndicator = videoIndicator;
    this.picTab = picTab;
    this.videoTab = videoTab;
    this.picRecycler = picRecycler;
    this.videoRecycler = videoRecycler;
    this.picTabText = picTabText;
    this.videoTabText = videoTabText;
  }
}
