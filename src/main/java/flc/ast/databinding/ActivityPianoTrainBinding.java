/*
 * Holds the song training screen's views as final fields, each assigned once in the constructor.
 * Two views show progress: a plain ProgressBar and the piano library's seek bar. The song player
 * widget is exposed beside them, so code that ties them together goes through this binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * The song training screen. tvTrainName is the title and the back button (id ivTrainBack).
 */
public abstract class ActivityPianoTrainBinding extends ViewDataBinding {
  /**
   * An ImageView despite the lly prefix; it pairs with llyTrainMinus.
   */
  @NonNull
  public final ImageView llyTrainAdd;

  /**
   * A TextView that carries both the song title and the back action.
   */
  @NonNull
  public final TextView tvTrainName;

  @NonNull
  public final ImageView ivTrainN;

  @NonNull
  public final ImageView llyTrainMinus;

  @NonNull
  public final ImageView ivTrainRecord;

  @NonNull
  public final ImageView ivTrainStop;

  /**
   * The only LinearLayout here, holding the recording controls.
   */
  @NonNull
  public final LinearLayout llyTrainRecording;

  /**
   * A plain ProgressBar, distinct from progressView below.
   */
  @NonNull
  public final ProgressBar sbProgress;

  /**
   * The piano library's seek bar, not an Android SeekBar.
   */
  @NonNull
  public final PianoSeekBar progressView;

  /**
   * The library's song player widget.
   */
  @NonNull
  public final PianoSongPlayer pianoView;

  @NonNull
  public final TextView tvTrainRecordTime;

  public ActivityPianoTrainBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView llyTrainAdd, TextView tvTrainName, ImageView ivTrainN, ImageView llyTrainMinus,
      ImageView ivTrainRecord, ImageView ivTrainStop, LinearLayout llyTrainRecording,
      ProgressBar sbProgress, PianoSeekBar progressView, PianoSongPlayer pianoView,
      TextView tvTrainRecordTime) {
    // The 0 is the local field count: no observed fields.
    super(_bindingComponent, _root, 0);
    this.llyTrainAdd = llyTrainAdd;
    this.tvTrainName = tvTrainName;
    this.ivTrainN = ivTrainN;
    this.llyTrainMinus = llyTrainMinus;
    this.ivTrainRecord = ivTrainRecord;
    this.ivTrainStop = ivTrainStop;
    this.llyTrainRecording = llyTrainRecording;
    this.sbProgress = sbProgress;
    this.progressView = progressView;
    this.pianoView = pianoView;
    this.tvTrainRecordTime = tvTrainRecordTime;
  }
}
