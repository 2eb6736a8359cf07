package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no views; the row is bound by its item provider.
 */
public abstract class ItemRecordListBinding extends ViewDataBinding {
  public ItemRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
