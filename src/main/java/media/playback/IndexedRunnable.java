package media.playback;

import app.ui.activity.PianoTrainActivity;

import com.valtaza.midi.lib.model.MidFileBean;

/**
 * Kind 10: shows the song's name on the training screen.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final PianoTrainActivity activity;
    public final MidFileBean bean;

    public IndexedRunnable(int kind, PianoTrainActivity activity, MidFileBean bean) {
        this.kind = kind;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void run() {
        activity.showTrackName(bean);
    }
}
