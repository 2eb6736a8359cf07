/*
 * Dispatches clicks on the song training screen to one of eight static handlers on the activity.
 * The handler is picked by the action code stored at construction. Each handler receives the
 * activity and the clicked view.
 */
package app.piano.listeners;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoSongTrainActivity;

/**
 * 曲目训练界面点击监听器
 */
public final class SongTrainClickListener implements View.OnClickListener {

    /**
     * This field is final, so a listener's target never changes; for example, 4 always runs
     * performRecordClick.
     */
    public final int action;
    public final PianoSongTrainActivity activity;

    public SongTrainClickListener(PianoSongTrainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Actions 0 to 6 map to the handlers in the order of the views. Any other value, including
        // negatives, runs performNextClick.
        switch (action) {
            case 0:
                PianoSongTrainActivity.performBackClick(activity, v);
                break;
            case 1:
                PianoSongTrainActivity.performModeClick(activity, v);
                break;
            case 2:
                PianoSongTrainActivity.performMinusClick(activity, v);
                break;
            case 3:
                PianoSongTrainActivity.performAddClick(activity, v);
                break;
            case 4:
                PianoSongTrainActivity.performRecordClick(activity, v);
                break;
            case 5:
                PianoSongTrainActivity.performStopClick(activity, v);
                break;
            case 6:
                PianoSongTrainActivity.performReplayClick(activity, v);
                break;
            // Value 7 has no case label of its own; it lands here along with every other unlisted
            // value.
            default:
                PianoSongTrainActivity.performNextClick(activity, v);
                break;
        }
    }
}
