package com.valtaza.piano.lib.widget;

/**
 * 五线谱上的一个音符
 */
public class StaffNote {
    /**
     * MIDI音符编号
     */
    public int code;
    /**
     * 是否低音谱号
     */
    public boolean isLow;
}
