/*
 * Base binding that holds an StkEditText and two ImageViews as final fields marked NonNull.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final StkEditText inputText;

  /**
   * Parameters run inputText, confirmButton, closeButton, which is the reverse of the field
   * declarations. The two ImageViews share a type, so swapping them still compiles.
   */
  public DialogRecordBinding(DataBindingComponent _bindingComponent, View _root,
      StkEditText inputText, ImageView confirmButton, ImageView closeButton) {
    super(_bindingComponent, _root, 0);
    this.inputText = inputText;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }
}
