/*
 * Holds the mine page's five rows as final TextView fields assigned once in the constructor. It
 * extends NoVariableBinding, so the constructor passes no local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

/**
 * The mine page: its rows. Written by hand: there is no generated Impl.
 */
public class FragmentMineBinding extends NoVariableBinding {
  /**
   * Each row is a TextView that MineFragment turns into a click target.
   */
  @NonNull
  public final TextView collectionRow;

  @NonNull
  public final TextView loveMusicRow;

  @NonNull
  public final TextView freePlayRow;

  @NonNull
  public final TextView staffExerciseRow;

  /**
   * The last row, which leads to the about screen.
   */
  @NonNull
  public final TextView aboutRow;

  public FragmentMineBinding(DataBindingComponent _bindingComponent, View _root,
      TextView collectionRow, TextView loveMusicRow, TextView freePlayRow,
      TextView staffExerciseRow, TextView aboutRow) {
    // Two arguments only: NoVariableBinding supplies the field count itself.
    super(_bindingComponent, _root);
    this.collectionRow = collectionRow;
    this.loveMusicRow = loveMusicRow;
    this.freePlayRow = freePlayRow;
    this.staffExerciseRow = staffExerciseRow;
    this.aboutRow = aboutRow;
  }
}
