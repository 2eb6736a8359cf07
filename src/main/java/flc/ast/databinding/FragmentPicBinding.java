/*
 * Base binding that keeps a SmartRefreshLayout and a RecyclerView as final fields marked NonNull.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes refreshLayout before picList, the opposite of the declaration order, but the two types
   * differ so the compiler rejects a swap. The trailing 0 declares no observable fields.
   */
  public FragmentPicBinding(DataBindingComponent _bindingComponent, View _root,
      SmartRefreshLayout refreshLayout, RecyclerView picList) {
    super(_bindingComponent, _root, 0);
    this.refreshLayout = refreshLayout;
    this.picList = picList;
  }
}
