/*
 * Routes clicks on the staff exercise fragment to its static back or settings handler, according
 * to the action code given at construction.
 */
package app.piano.listeners;

import android.view.View;

import com.valtaza.piano.lib.ui.StaffExerciseFragment;

/**
 * 五线谱界面点击监听器
 */
public final class StaffClickListener implements View.OnClickListener {

    public final int action;
    public final StaffExerciseFragment fragment;

    /**
     * The parameter n is stored as action, and the fragment is passed to whichever handler runs.
     */
    public StaffClickListener(StaffExerciseFragment fragment, int n) {
        this.action = n;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Action 0 runs performBackClick. Every other value, not just 1, runs performSettingClick.
        switch (action) {
            case 0:
                StaffExerciseFragment.performBackClick(fragment, v);
                break;
            default:
                StaffExerciseFragment.performSettingClick(fragment, v);
                break;
        }
    }
}
