package app.piano.listeners;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;

/**
 * 自由训练界面点击监听器
 */
public final class FreeTrainClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; picks which static perform handler of the activity every click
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
                PianoFreeTrainActivity.performBackClick(activity, v);
                break;
            case 1:
                PianoFreeTrainActivity.performSongListClick(activity, v);
                break;
            case 2:
                PianoFreeTrainActivity.performAddClick(activity, v);
                break;
            case 3:
                PianoFreeTrainActivity.performMinusClick(activity, v);
                break;
            case 4:
                PianoFreeTrainActivity.performRecordClick(activity, v);
                break;
            // Any action outside 0 to 4, including negative values, falls through to
            // performRecListClick.
            default:
                PianoFreeTrainActivity.performRecListClick(activity, v);
                break;
        }
    }
}
