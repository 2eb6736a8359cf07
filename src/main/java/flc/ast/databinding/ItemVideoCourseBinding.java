/*
 * Abstract binding without view fields that passes the component, root view and local field count
 * to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoCourseBinding extends ViewDataBinding {
  public ItemVideoCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
