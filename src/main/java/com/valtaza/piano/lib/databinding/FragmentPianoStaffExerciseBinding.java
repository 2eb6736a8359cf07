/*
 * Holds the staff exercise fragment's views: two image buttons, the app's PianoKeyBoard and
 * StaffView widgets, and a TextView for the count. The constructor stores each view it receives in
 * a final field and hands the root view and binding component to NoVariableBinding. It does no
 * lookups or null checks.
 */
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
 * Staff exercise: back, settings, the keyboard, the staff and the exercise count.
 */
public class FragmentPianoStaffExerciseBinding extends NoVariableBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final PianoKeyBoard keyboard;

  @NonNull
  public final StaffView staffView;

  @NonNull
  public final TextView tvCount;

  public FragmentPianoStaffExerciseBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, ImageView ivSetting, PianoKeyBoard keyboard, StaffView staffView, TextView tvCount) {
    super(_bindingComponent, _root);
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.keyboard = keyboard;
    this.staffView = staffView;
    this.tvCount = tvCount;
  }
}
