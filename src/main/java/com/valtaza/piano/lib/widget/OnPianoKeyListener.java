package com.valtaza.piano.lib.widget;

/**
 * 按下琴键：code 是 MIDI 音符编号
 */
public interface OnPianoKeyListener {
    void onPianoKeyDown(int code);
}
