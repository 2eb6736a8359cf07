/*
 * Callback that receives the keyboard once it has been laid out.
 */
package com.valtaza.piano.lib.widget;

/**
 * 键盘已创建并完成布局
 */
public interface OnKeyBoardLoadListener {
    void onLoaded(PianoKeyBoard keyBoard);
}
