/*
 * Runs the staff-reading drill: it shows notes from the shared StaffManager, moves the on-screen
 * keyboard to the first note and updates the exercise count whenever a key press is reported as
 * correct. A main-thread Handler holds one pending prompt task, which is cleared and rescheduled
 * for five seconds whenever the prompt setting is on. A correct answer loads the next batch of
 * notes after one second. After that, and after the first layout, checkToShowPrompt restarts the
 * five-second timer.
 */
package com.valtaza.piano.lib.ui;

import app.piano.listeners.StaffKeyListener;
import app.piano.listeners.StaffPromptTask;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffExerciseBinding;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.StaffNote;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * 五线谱练习
 */
public class StaffExerciseFragment extends BaseNoModelFragment<FragmentPianoStaffExerciseBinding> {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * One instance is reused, so removeCallbacks can cancel exactly the pending prompt.
     */
    private Runnable taskPrompt = new StaffPromptTask(this);

    /**
     * Removing before posting keeps at most one prompt queued. With prompts enabled, a call at t=0
     * and another at t=3s yields a single prompt at t=8s.
     */
    private void checkToShowPrompt() {
        mHandler.removeCallbacks(taskPrompt);
        if (StaffManager.getInstance().isShowPrompt()) {
            mHandler.postDelayed(taskPrompt, 5000);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_staff_exercise;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this::onClickBack);
        mDataBinding.ivSetting.setOnClickListener(this::onClickSetting);
        // The counter string is formatted with the current total from StaffManager; the same call
        // is repeated after each correct answer.
        mDataBinding.tvCount.setText(getString(R.string.staff_exercise_count, StaffManager.getInstance().getExerciseCount()));

        mDataBinding.staffView.setPressKeyListener(this::onPressKey);

        mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
        List<StaffNote> staffNoteList = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(staffNoteList);
        // Deferred with post until the keyboard has been laid out, so it can be positioned; this
        // also starts the first prompt timer.
        mDataBinding.keyboard.post(() -> moveKeyboardToFirstNote(staffNoteList));
        mDataBinding.keyboard.setKeyListener(new StaffKeyListener(this));
    }

    @Override
    public void initData() {

    }

    private void handleClickSetting() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment fragment = new StaffSettingFragment();
        FragmentUtils.replace(fm, fragment, R.id.rootLayout, true);
    }

    // Entry points used by the click listener class
    public static void performBackClick(StaffExerciseFragment fragment, View view) {
        fragment.onClickBack(view);
    }

    public static void performSettingClick(StaffExerciseFragment fragment, View view) {
        fragment.onClickSetting(view);
    }

    private void onClickBack(View v) {
        getActivity().onBackPressed();
    }

    private void onClickSetting(View v) {
        handleClickSetting();
    }

    /**
     * A finished but wrong attempt restarts the prompt timer. A correct one is counted and
     * schedules the next batch, which sets its own timer.
     */
    private void onPressKey(int selectedNoteIndex, boolean isFinish, boolean isCorrect) {
        if (isFinish) {
            mHandler.removeCallbacks(taskPrompt);
            if (!isCorrect) {
                checkToShowPrompt();
            }
        }
        if (isCorrect) {
            StaffManager.getInstance().completeOneExercise();
            mDataBinding.tvCount.setText(getString(R.string.staff_exercise_count, StaffManager.getInstance().getExerciseCount()));
            mDataBinding.staffView.postDelayed(this::showNextNotes, 1000);
        }
    }

    private void moveKeyboardToFirstNote(List<StaffNote> list) {
        // Assumes StaffManager.next() never returns an empty list, because get(0) would throw.
        mDataBinding.keyboard.checkMoveTo(list.get(0).code);
        mDataBinding.keyboard.invalidate();
        checkToShowPrompt();
    }

    private void showNextNotes() {
        List<StaffNote> staffNoteList = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(staffNoteList);
        mDataBinding.keyboard.checkMoveTo(staffNoteList.get(0).code);
        mDataBinding.keyboard.invalidate();
        checkToShowPrompt();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending prompt so it cannot run after the fragment is gone.
        mHandler.removeCallbacks(taskPrompt);
    }
}
