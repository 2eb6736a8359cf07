package com.valtaza.piano.lib.widget;

/**
 * 五线谱练习按键结果：一次尝试结束（答错或整组答对）时 isFinish 为 true，整组答对时 isCorrect 为 true
 */
public interface OnStaffPressKeyListener {
    void onPressKey(int selectedNoteIndex, boolean isFinish, boolean isCorrect);
}
