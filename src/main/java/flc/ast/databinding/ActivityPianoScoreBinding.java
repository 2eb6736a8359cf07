/*
 * Abstract binding holding four views of one layout as final fields, a RelativeLayout, a TextView,
 * a SmartRefreshLayout and a RecyclerView, each assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPianoScoreBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView titleView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView scoreRecycler;

  public ActivityPianoScoreBinding(DataBindingComponent component, View view,
      RelativeLayout rootLayout, TextView titleView, SmartRefreshLayout refreshLayout,
      RecyclerView scoreRecycler) {
    // The Object cast selects the base constructor overload, and 0 sets the number of observed
    // local fields to none.
    super((Object) component, view, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.scoreRecycler = scoreRecycler;
  }
}
