package tasks;

import app.ui.activity.PianoTrainActivity;

/**
 * Kind 13: the song has been played to its end; the training screen shows its result dialog.
 */
public final class IndexedTask implements Runnable {
    public final PianoTrainActivity activity;
    public final int kind;

    public IndexedTask(PianoTrainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.finishNoteEvent();
    }
}
