package androidx.databinding;

import android.view.View;

/**
 * Base of the hand-written bindings of layouts that have no Impl: no variables and no observed
 * fields, so there is nothing to bind.
 */
public abstract class NoVariableBinding extends ViewDataBinding {

  protected NoVariableBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
