/*
 * Holds PianoTrainActivity for the appreciate and practice listener interfaces and declares no
 * methods of its own.
 */
package app.ui.activity;

import callback.AppreciateListener;
import callback.PracticeListener;

public final class PianoTrainCallback implements AppreciateListener, PracticeListener {
    public final PianoTrainActivity activity;

    public PianoTrainCallback(PianoTrainActivity activity) {
        this.activity = activity;
    }
}
