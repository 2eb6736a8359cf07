/*
 * Holds the picture page's views as final fields, each assigned once in the constructor. The
 * picture is shown in a WebView, not an ImageView, so it is loaded as web content.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The picture page: the top ad slot, back, collect, share and the page view.
 */
public abstract class ActivitySeePicBinding extends ViewDataBinding {
  /**
   * The RelativeLayout named container.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivSeeBack;

  @NonNull
  public final ImageView ivSeeCollection;

  @NonNull
  public final ImageView ivSeeShare;

  /**
   * A WebView, so the page is loaded through WebView calls and not through an image loader.
   */
  @NonNull
  public final WebView webView;

  public ActivitySeePicBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout container, ImageView ivSeeBack, ImageView ivSeeCollection,
      ImageView ivSeeShare, WebView webView) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.ivSeeBack = ivSeeBack;
    this.ivSeeCollection = ivSeeCollection;
    this.ivSeeShare = ivSeeShare;
    this.webView = webView;
  }
}
