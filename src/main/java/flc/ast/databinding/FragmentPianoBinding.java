/*
 * Base binding that holds two RelativeLayouts, an ImageView and a RecyclerView as final fields
 * marked NonNull, all set by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPianoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RecyclerView keyList;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameters ivAdd and keyRv are stored as addButton and keyList. topLayout comes second here
   * even though it is declared last, and because both layouts share a type, swapping them still
   * compiles.
   */
  public FragmentPianoBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout bottomLayout, RelativeLayout topLayout, ImageView ivAdd, RecyclerView keyRv) {
    super(_bindingComponent, _root, 0);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.addButton = ivAdd;
    this.keyList = keyRv;
  }
}
