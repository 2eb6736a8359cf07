/*
 * Three clef choices, each with a display name; get(int) maps a stored ordinal back to a constant.
 */
package com.valtaza.piano.lib.model;

/**
 * 谱号类型；StaffManager 按序号保存，顺序不可改变
 */
public enum StaffClefType {
    HIGH("Treble clef"),
    LOW("Bass clef"),
    BOTH("Grand staff");

    private final String name;

    StaffClefType(String name) {
        this.name = name;
    }

    public static StaffClefType get(int ordinal) {
        StaffClefType[] values = values();
        // Out-of-range numbers fall back to HIGH: get(1) is LOW, while get(3) and get(-1) are
        // HIGH.
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : HIGH;
    }

    public String getName() {
        return name;
    }
}
