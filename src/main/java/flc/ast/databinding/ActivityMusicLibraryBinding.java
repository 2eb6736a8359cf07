/*
 * Abstract binding holding four views of one layout, a RelativeLayout, a TextView and two
 * RecyclerViews, as final fields assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMusicLibraryBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView titleView;

  public final RecyclerView musicRecycler;

  public final RecyclerView categoryRecycler;

  public ActivityMusicLibraryBinding(DataBindingComponent component, View view,
      RelativeLayout rootLayout, TextView titleView, RecyclerView musicRecycler,
      RecyclerView categoryRecycler) {
    // The base constructor receives the component as Object and a local field count of 0, so no
    // observable fields are registered.
    super((Object) component, view, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.musicRecycler = musicRecycler;
    this.categoryRecycler = categoryRecycler;
  }
}
