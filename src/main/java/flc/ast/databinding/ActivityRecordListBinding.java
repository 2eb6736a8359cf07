/*
 * Base binding that holds two TextViews and a RecyclerView as final fields marked NonNull, each
 * set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView emptyView;

  /**
   * Arguments arrive as emptyText, emptyView, recordList, which is not the order the fields are declared
   * in.
   */
  public ActivityRecordListBinding(DataBindingComponent _bindingComponent, View _root,
      TextView emptyText, TextView emptyView, RecyclerView recordList) {
    // A local field count of 0 tells ViewDataBinding that this layout has no observable fields to
    // track.
    super(_bindingComponent, _root, 0);
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.recordList = recordList;
  }
}
