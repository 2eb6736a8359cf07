/*
 * Base binding with no view fields. The caller's component, root and local field count go
 * unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHotMusicBinding extends ViewDataBinding {
  public ItemHotMusicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
