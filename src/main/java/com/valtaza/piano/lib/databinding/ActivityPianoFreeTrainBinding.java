package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

/**
 * Free play: a song list, b keys +, c back, d keys -, e recordings, f record, g the keyboard, h its
 * scroll bar.
 */
public class ActivityPianoFreeTrainBinding extends NoVariableBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final PianoKeyBoard g;

  @NonNull
  public final PianoSeekBar h;

  public ActivityPianoFreeTrainBinding(DataBindingComponent _bindingComponent, View _root,
      TextView a, TextView b, ImageView c, TextView d, TextView e, ImageView f, PianoKeyBoard g,
      PianoSeekBar h) {
    super(_bindingComponent, _root);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
