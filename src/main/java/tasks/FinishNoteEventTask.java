package tasks;

import app.ui.activity.PianoTrainActivity;

/**
 * The song has been played to its end; the training screen shows its result dialog.
 */
public final class FinishNoteEventTask implements Runnable {
    public final PianoTrainActivity activity;

    public FinishNoteEventTask(PianoTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finishNoteEvent();
    }
}
