/*
 * Holds the twelve views of the song training screen used by PianoSongTrainActivity. That activity
 * wires the eight image views from ivBack to ivNext to click actions by their order, and swaps
 * ivRecord and ivStop with the recorder state. It takes the keyboard from songView through
 * getPianoKeyBoard() and keeps seekBar's ratio in step with it.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.NoVariableBinding;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * Song training: back, the song name, mode, keys - and +, record, stop (shown while recording),
 * play again, next, the note progress, the keyboard scroll bar and the player.
 */
public class ActivityPianoSongTrainBinding extends NoVariableBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivNext;

  /**
   * sbProgress is a plain ProgressBar, not a SeekBar, so it takes no touch input of its own.
   */
  @NonNull
  public final ProgressBar sbProgress;

  @NonNull
  public final PianoSeekBar seekBar;

  @NonNull
  public final PianoSongPlayer songView;

  /**
   * Only stores the views; nothing is looked up or checked.
   */
  public ActivityPianoSongTrainBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, TextView tvName, ImageView ivMode, ImageView ivMinus, ImageView ivAdd,
      ImageView ivRecord, ImageView ivStop, ImageView ivReplay, ImageView ivNext,
      ProgressBar sbProgress, PianoSeekBar seekBar, PianoSongPlayer songView) {
    super(_bindingComponent, _root);
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.ivMode = ivMode;
    this.ivMinus = ivMinus;
    this.ivAdd = ivAdd;
    this.ivRecord = ivRecord;
    this.ivStop = ivStop;
    this.ivReplay = ivReplay;
    this.ivNext = ivNext;
    this.sbProgress = sbProgress;
    this.seekBar = seekBar;
    this.songView = songView;
  }
}
