package d1;

import com.valtaza.piano.lib.ui.StaffExerciseFragment;
import com.valtaza.piano.lib.widget.OnPianoKeyListener;

/**
 * Kind 19: a key pressed on the exercise's keyboard answers the note on the staff.
 */
public final class t_2 implements OnPianoKeyListener {
    public final StaffExerciseFragment fragment;
    public final int kind;

    public t_2(StaffExerciseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onPianoKeyDown(int code) {
        fragment.mDataBinding.d.pressKey(code);
    }
}
