/*
 * Binding that exposes one TextView, titleView, for an item layout and binds no variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicTitle2Binding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  public ItemMusicTitle2Binding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView) {
    // Zero local fields, so the base class tracks no observables.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }
}
