/*
 * Base binding that keeps two ImageViews, assigned once from the constructor arguments in the same
 * order they are declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppreciateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  public DialogAppreciateBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView firstIcon, ImageView secondIcon) {
    // Zero local fields, so the base class tracks no observables for this layout.
    super(_bindingComponent, _root, 0);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }
}
