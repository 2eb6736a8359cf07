/*
 * Callback that reports how far the overview bar's window was dragged.
 */
package com.valtaza.piano.lib.widget;

/**
 * 键盘滚动条拖动：distance 是移动的距离，占整个键盘长度的比例
 */
public interface OnKeyBoardScrollListener {
    void onScroll(float distance);
}
