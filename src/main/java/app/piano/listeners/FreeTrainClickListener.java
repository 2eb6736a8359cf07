package app.piano.listeners;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;

/**
 * 自由训练界面点击监听器
 */
public final class FreeTrainClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; picks which static onClickAction handler of the activity every click
     * on this listener runs.
     */
    public final int action;
    public final PianoFreeTrainActivity activity;

    public FreeTrainClickListener(PianoFreeTrainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                PianoFreeTrainActivity.onClickAction0(activity, v);
                break;
            case 1:
                PianoFreeTrainActivity.onClickAction1(activity, v);
                break;
            case 2:
                PianoFreeTrainActivity.onClickAction2(activity, v);
                break;
            case 3:
                PianoFreeTrainActivity.onClickAction3(activity, v);
                break;
            case 4:
                PianoFreeTrainActivity.onClickAction4(activity, v);
                break;
            // Any action outside 0 to 4, including negative values, falls through to
            // onClickAction5.
            default:
                PianoFreeTrainActivity.onClickAction5(activity, v);
                break;
        }
    }
}
