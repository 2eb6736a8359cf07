/*
 * Holds the free play screen's views as final fields, each assigned once in the constructor.
 * Besides plain image buttons it exposes the piano library's keyboard and seek bar as two separate
 * fields. Code that links scrolling to the keys has to reach both through this binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

/**
 * The free play screen. stopButton is the container shown while recording; it holds timeText and
 * recordButton, which stops and saves.
 */
public abstract class ActivityPianoBinding extends ViewDataBinding {
  /**
   * Pairs with keyRemoveButton below: one adds keys, the other removes them.
   */
  @NonNull
  public final ImageView keyAddButton;

  /**
   * A TextView, unlike the other buttons, which are images.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView musicListButton;

  @NonNull
  public final ImageView recordListButton;

  @NonNull
  public final ImageView previewButton;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView keyRemoveButton;

  /**
   * A LinearLayout rather than an image, despite its button name.
   */
  @NonNull
  public final LinearLayout stopButton;

  /**
   * The piano library's keyboard widget; the binding only holds it and sets nothing on it.
   */
  @NonNull
  public final PianoKeyBoard keyboard;

  /**
   * The library's seek bar, kept apart from the keyboard, so the two must be linked by the screen
   * that uses them.
   */
  @NonNull
  public final PianoSeekBar scrollBar;

  @NonNull
  public final TextView timeText;

  public ActivityPianoBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView keyAddButton, TextView backButton, ImageView musicListButton,
      ImageView recordListButton, ImageView previewButton, ImageView recordButton,
      ImageView keyRemoveButton, LinearLayout stopButton, PianoKeyBoard keyboard,
      PianoSeekBar scrollBar, TextView timeText) {
    // The 0 is the local field count: no observed fields.
    super(_bindingComponent, _root, 0);
    this.keyAddButton = keyAddButton;
    this.backButton = backButton;
    this.musicListButton = musicListButton;
    this.recordListButton = recordListButton;
    this.previewButton = previewButton;
    this.recordButton = recordButton;
    this.keyRemoveButton = keyRemoveButton;
    this.stopButton = stopButton;
    this.keyboard = keyboard;
    this.scrollBar = scrollBar;
    this.timeText = timeText;
  }
}
