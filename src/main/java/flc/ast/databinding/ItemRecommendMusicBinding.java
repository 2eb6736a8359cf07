/*
 * Abstract binding with no view fields; its constructor hands the component, root view and field
 * count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendMusicBinding extends ViewDataBinding {
  public ItemRecommendMusicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
