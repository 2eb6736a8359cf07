/*
 * Binds only the root view and binding component; it exposes no child view fields.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

/**
 * The recordings host; its fragment goes into @id/fl_container.
 */
public class ActivityPianoRecListBinding extends NoVariableBinding {
  public ActivityPianoRecListBinding(DataBindingComponent _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
