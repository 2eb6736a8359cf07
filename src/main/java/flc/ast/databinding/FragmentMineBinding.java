package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mine page: its rows. Written by hand: there is no generated Impl.
 */
public class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectionRow;

  @NonNull
  public final TextView loveMusicRow;

  @NonNull
  public final TextView freePlayRow;

  @NonNull
  public final TextView staffExerciseRow;

  @NonNull
  public final TextView aboutRow;

  public FragmentMineBinding(DataBindingComponent _bindingComponent, View _root,
      TextView collectionRow, TextView loveMusicRow, TextView freePlayRow,
      TextView staffExerciseRow, TextView aboutRow) {
    super((Object) _bindingComponent, _root, 0);
    this.collectionRow = collectionRow;
    this.loveMusicRow = loveMusicRow;
    this.freePlayRow = freePlayRow;
    this.staffExerciseRow = staffExerciseRow;
    this.aboutRow = aboutRow;
  }

  // No variables or observed fields: there is nothing to bind.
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
