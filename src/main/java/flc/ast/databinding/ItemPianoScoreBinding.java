/*
 * Abstract binding with no view fields that passes the component, root view and local field count
 * straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPianoScoreBinding extends ViewDataBinding {
  public ItemPianoScoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
