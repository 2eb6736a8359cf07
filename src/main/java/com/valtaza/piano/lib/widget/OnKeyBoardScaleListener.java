/*
 * Callback that reports where the visible keyboard starts after it moves.
 */
package com.valtaza.piano.lib.widget;

/**
 * 键盘移动了：position 是可见部分左端在整个键盘中的位置（0..1）
 */
public interface OnKeyBoardScaleListener {
    void onScale(float position);
}
