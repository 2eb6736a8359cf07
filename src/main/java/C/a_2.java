package C;

import com.valtaza.piano.lib.ui.StaffExerciseFragment;

/**
 * Kind 24: the exercise's prompt, shown when a note has waited too long for the right key.
 */
public final class a_2 implements Runnable {
    public final StaffExerciseFragment fragment;
    public final int kind;

    public a_2(StaffExerciseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.mDataBinding.d.showPrompt();
    }
}
