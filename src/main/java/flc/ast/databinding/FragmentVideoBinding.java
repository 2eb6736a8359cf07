package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The video page: a refresh layout (the root) around the list. Written by hand: there is no
 * generated Impl.
 */
public class FragmentVideoBinding extends NoVariableBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoList;

  public FragmentVideoBinding(DataBindingComponent _bindingComponent, View _root,
      SmartRefreshLayout refreshLayout, RecyclerView videoList) {
    super(_bindingComponent, _root);
    this.refreshLayout = refreshLayout;
    this.videoList = videoList;
  }
}
