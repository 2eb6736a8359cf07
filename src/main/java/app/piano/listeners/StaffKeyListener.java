package app.piano.listeners;

import com.valtaza.piano.lib.ui.StaffExerciseFragment;
import com.valtaza.piano.lib.widget.OnPianoKeyListener;

/**
 * A key pressed on the exercise's keyboard answers the note on the staff.
 */
public final class StaffKeyListener implements OnPianoKeyListener {
    public final StaffExerciseFragment fragment;

    public StaffKeyListener(StaffExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPianoKeyDown(int code) {
        fragment.mDataBinding.staffView.pressKey(code);
    }
}
