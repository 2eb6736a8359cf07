/*
 * Defines the white-key ranges for the bass and treble exercises and picks random white keys
 * within them.
 */
package com.valtaza.piano.lib.widget;

import java.util.Random;

/**
 * 五线谱练习的音域
 */
public class StaffConst {

    /**
     * 低音谱号的白键音域 E2..C4
     */
    public static final int LOW_MIN = 40, LOW_MAX = 60;
    /**
     * 高音谱号的白键音域 C4..A5
     */
    public static final int HIGH_MIN = 60, HIGH_MAX = 81;

    private static final Random sRandom = new Random();

    public static int randomGetLow() {
        return randomWhite(LOW_MIN, LOW_MAX);
    }

    public static int randomGetHigh() {
        return randomWhite(HIGH_MIN, HIGH_MAX);
    }

    public static boolean isWhite(int code) {
        int n = code % 12;
        // With remainder 0 as C, the excluded remainders are C#, D#, F#, G# and A#.
        return n != 1 && n != 3 && n != 6 && n != 8 && n != 10;
    }

    private static int randomWhite(int min, int max) {
        int code;
        do {
            // Both bounds are inclusive; draws repeat until a white key comes up.
            code = min + sRandom.nextInt(max - min + 1);
        } while (!isWhite(code));
        return code;
    }
}
