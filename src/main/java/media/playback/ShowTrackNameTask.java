/*
 * Binds a training activity to a song bean so that showing the song's name can be handed off as a
 * Runnable; run only forwards the bean to showTrackName.
 */
package media.playback;

import app.ui.activity.PianoTrainActivity;

import com.valtaza.midi.lib.model.MidFileBean;

/**
 * Shows the song's name on the training screen.
 */
public final class ShowTrackNameTask implements Runnable {
    public final PianoTrainActivity activity;
    public final MidFileBean bean;

    public ShowTrackNameTask(PianoTrainActivity activity, MidFileBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void run() {
        activity.showTrackName(bean);
    }
}
