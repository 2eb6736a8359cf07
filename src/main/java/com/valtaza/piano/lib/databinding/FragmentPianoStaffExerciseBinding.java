package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

/**
 * Staff exercise: a back, b settings, c the keyboard, d the staff, e the exercise count.
 */
public class FragmentPianoStaffExerciseBinding extends NoVariableBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final PianoKeyBoard c;

  @NonNull
  public final StaffView d;

  @NonNull
  public final TextView e;

  public FragmentPianoStaffExerciseBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView a, ImageView b, PianoKeyBoard c, StaffView d, TextView e) {
    super(_bindingComponent, _root);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
