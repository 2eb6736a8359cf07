package app.piano.listeners;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoSongTrainActivity;

/**
 * 曲目训练界面点击监听器
 */
public final class SongTrainClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; selects the activity handler that every click on this listener runs.
     */
    public final int action;
    public final PianoSongTrainActivity activity;

    public SongTrainClickListener(PianoSongTrainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Actions 0 to 6 map to the handler with the same number. Any other value, including
        // negatives, runs onClickAction7.
        switch (action) {
            case 0:
                PianoSongTrainActivity.onClickAction0(activity, v);
                break;
            case 1:
                PianoSongTrainActivity.onClickAction1(activity, v);
                break;
            case 2:
                PianoSongTrainActivity.onClickAction2(activity, v);
                break;
            case 3:
                PianoSongTrainActivity.onClickAction3(activity, v);
                break;
            case 4:
                PianoSongTrainActivity.onClickAction4(activity, v);
                break;
            case 5:
                PianoSongTrainActivity.onClickAction5(activity, v);
                break;
            case 6:
                PianoSongTrainActivity.onClickAction6(activity, v);
                break;
            default:
                PianoSongTrainActivity.onClickAction7(activity, v);
                break;
        }
    }
}
