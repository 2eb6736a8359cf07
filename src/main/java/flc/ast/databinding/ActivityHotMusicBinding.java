/*
 * Abstract binding that holds three views of one layout as final fields, set once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHotMusicBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView titleView;

  public final RecyclerView musicRecycler;

  public ActivityHotMusicBinding(DataBindingComponent component, View view,
      RelativeLayout rootLayout, TextView titleView, RecyclerView musicRecycler) {
    // The cast picks the base constructor that takes the component as Object, and 0 tells it that
    // no observable fields are tracked.
    super((Object) component, view, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.musicRecycler = musicRecycler;
  }
}
