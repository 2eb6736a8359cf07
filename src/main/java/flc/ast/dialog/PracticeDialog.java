/*
 * Score dialog that shows a number and five rating images, closes on an outside touch, and routes
 * icon clicks to static PianoTrainActivity methods. setScore stores the score and initView reads
 * it, so the score must be set before initView runs, or the default 0 is shown. A click dismisses
 * the dialog and, when a listener is set, passes that listener's activity to invokePlayAgain or
 * invokeNext.
 */
package flc.ast.dialog;

import callback.PracticeListener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.activity.PianoTrainActivity;
import app.ui.activity.PianoTrainCallback;
import flc.ast.R;
import flc.ast.databinding.DialogPracticeBinding;

import stark.common.basic.base.BaseSmartDialog;

public class PracticeDialog extends BaseSmartDialog<DialogPracticeBinding> implements View.OnClickListener {

    private PracticeListener listener;
    /**
     * Defaults to 0 until setScore is called, and 0 falls through to the last branch.
     */
    private int currentScore;

    public PracticeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_practice;
    }

    @Override
    public void initView(View view) {
        // Concatenating with an empty string turns the int into its decimal text, so 85 becomes
        // "85".
        mDataBinding.tvScore.setText(currentScore + "");
        // five rating images chosen by score band
        if (currentScore == 100) {
            // Bands are ten points wide, each worth half an image. 100 gives five full images, and
            // every ten points lower takes away half an image, so 90 to 99 ends in a half and 80
            // to 89 in an empty.
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_full);
        } else if (currentScore >= 90 && currentScore < 100) {
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_half);
        } else if (currentScore >= 80 && currentScore < 90) {
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_empty);
        } else if (currentScore >= 70 && currentScore < 80) {
            // Example: a score of 75 fails the checks above and lands here, giving three full
            // images, one half and one empty.
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_half);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_empty);
        } else if (currentScore >= 60 && currentScore < 70) {
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_empty);
        } else if (currentScore >= 50 && currentScore < 60) {
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_half);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_empty);
        } else if (currentScore >= 40 && currentScore < 50) {
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_empty);
        } else if (currentScore >= 30 && currentScore < 40) {
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_half);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_empty);
        } else if (currentScore >= 20 && currentScore < 30) {
            // 20 to 29 is the lowest band that still shows a full image.
            mDataBinding.ivStar1.setImageResource(R.drawable.star_full);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_empty);
        } else {
            // Anything not caught above lands here, including scores below 20, negatives and any
            // value over 100, since 101 is neither equal to 100 nor inside a lower band. It shows
            // a single half image.
            mDataBinding.ivStar1.setImageResource(R.drawable.star_half);
            mDataBinding.ivStar2.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar3.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar4.setImageResource(R.drawable.star_empty);
            mDataBinding.ivStar5.setImageResource(R.drawable.star_empty);
        }
        // Both icons share this dialog as their click handler, so onClick picks the action by view
        // id.
        mDataBinding.firstIcon.setOnClickListener(this);
        mDataBinding.secondIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches neither case falls to default, which does nothing and leaves the
        // dialog open.
        switch (v.getId()) {
            case R.id.practiceFirstIcon:
                dismiss();
                if (listener != null) {
                    // The listener has to be a PianoTrainCallback; any other PracticeListener
                    // makes this cast throw ClassCastException.
                    PianoTrainActivity.invokePlayAgain(((PianoTrainCallback) listener).activity);
                }
                break;
            case R.id.practiceSecondIcon:
                // Dismiss comes first, so the dialog is closing before invokeNext runs; with no
                // listener the click only closes it.
                dismiss();
                if (listener != null) {
                    PianoTrainActivity.invokeNext(((PianoTrainCallback) listener).activity);
                }
                break;
            default:
                break;
        }
    }

    public void setListener(PracticeListener listener) {
        this.listener = listener;
    }

    /**
     * The value is only read in initView, so a change made after that is not shown until initView
     * runs again.
     */
    public void setScore(int currentScore) {
        this.currentScore = currentScore;
    }
}
