/*
 * Holds the eight views of the free-play screen as final fields, passed in together with the root
 * view and binding component that go to NoVariableBinding. The constructor only stores what it is
 * given. @NonNull is not checked here, so the caller must pass every view.
 */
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
 * Free play: the song list, keys +, back, keys -, the recordings, record, the keyboard and its
 * scroll bar.
 */
public class ActivityPianoFreeTrainBinding extends NoVariableBinding {
  @NonNull
  public final TextView tvSongList;

  @NonNull
  public final TextView tvKeyAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvKeyMinus;

  @NonNull
  public final TextView tvRecList;

  @NonNull
  public final ImageView ivRecord;

  /**
   * The keyboard and scroll bar are the app's PianoKeyBoard and PianoSeekBar, the same widget pair
   * the song screen keeps in step through the on-screen key ratio.
   */
  @NonNull
  public final PianoKeyBoard keyboard;

  @NonNull
  public final PianoSeekBar scrollBar;

  public ActivityPianoFreeTrainBinding(DataBindingComponent _bindingComponent, View _root,
      TextView tvSongList, TextView tvKeyAdd, ImageView ivBack, TextView tvKeyMinus, TextView tvRecList,
      ImageView ivRecord, PianoKeyBoard keyboard, PianoSeekBar scrollBar) {
    super(_bindingComponent, _root);
    this.tvSongList = tvSongList;
    this.tvKeyAdd = tvKeyAdd;
    this.ivBack = ivBack;
    this.tvKeyMinus = tvKeyMinus;
    this.tvRecList = tvRecList;
    this.ivRecord = ivRecord;
    this.keyboard = keyboard;
    this.scrollBar = scrollBar;
  }
}
