/*
 * Holds the practice result's views as final fields, each assigned once in the constructor. The
 * five stars are separate fields, not an array, so code that lights stars for a score must set
 * each one by name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The practice result: play again, next song, five stars and the score.
 */
public abstract class DialogPracticeBinding extends ViewDataBinding {
  /**
   * Two icons, firstIcon and secondIcon, carry the dialog's two actions.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Stars are numbered 1 to 5; for example, three stars means setting ivStar1 to ivStar3.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  /**
   * A TextView, so the score must be turned into text first.
   */
  @NonNull
  public final TextView tvScore;

  public DialogPracticeBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView firstIcon, ImageView secondIcon, ImageView ivStar1, ImageView ivStar2,
      ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, TextView tvScore) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvScore = tvScore;
  }
}
