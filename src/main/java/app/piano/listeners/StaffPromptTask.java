package app.piano.listeners;

import com.valtaza.piano.lib.ui.StaffExerciseFragment;

/**
 * The exercise's prompt, shown when a note has waited too long for the right key.
 */
public final class StaffPromptTask implements Runnable {
    public final StaffExerciseFragment fragment;

    public StaffPromptTask(StaffExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.mDataBinding.staffView.showPrompt();
    }
}
