/*
 * Binding that exposes one StkTextView, titleView, for an item layout and binds no variables or
 * observable fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ItemMusicTitleBinding extends ViewDataBinding {
  @NonNull
  public final StkTextView titleView;

  public ItemMusicTitleBinding(DataBindingComponent _bindingComponent, View _root,
      StkTextView titleView) {
    // Zero local fields, so the base class tracks no observables.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }
}
