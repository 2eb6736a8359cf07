/*
 * Keeps the staff-practice settings (clef type and prompt flag) and a running exercise count in
 * one shared instance backed by the "staff" SPUtils store, and draws random notes to practise. The
 * constructor loads all three values once, with HIGH, 0 and true as defaults. Each setter and
 * completeOneExercise writes a changed value straight back, so the fields and the stored values
 * stay equal. next() reads the current clef type to choose the note range.
 */
package com.valtaza.piano.lib.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.piano.lib.widget.StaffConst;
import com.valtaza.piano.lib.widget.StaffNote;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Keep
public class StaffManager {

    /**
     * Created on the first getInstance call and kept afterwards, so every caller shares the same
     * fields.
     */
    private static StaffManager sInstance;

    private SPUtils sSpUtils;

    /**
     * Persisted as the enum ordinal under key_staff_type, so reordering the StaffClefType
     * constants would map saved values to other types.
     */
    private StaffClefType staffClefType;
    /**
     * 是否显示提示
     */
    private boolean showPrompt;
    /**
     * 练习次数
     */
    private int exerciseCount = 0;

    private StaffManager() {
        sSpUtils = SPUtils.getInstance("staff");
        staffClefType = StaffClefType.get(
                sSpUtils.getInt("key_staff_type", StaffClefType.HIGH.ordinal())
        );
        exerciseCount = sSpUtils.getInt("key_exercise_count", 0);
        showPrompt = sSpUtils.getBoolean("key_show_prompt", true);
    }

    public static StaffManager getInstance() {
        if (sInstance == null) {
            sInstance = new StaffManager();
        }
        return sInstance;
    }

    /**
     * Increments and stores at once, so the count survives a restart; nothing in this class resets
     * it.
     */
    public void completeOneExercise() {
        exerciseCount += 1;
        sSpUtils.put("key_exercise_count", exerciseCount);
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public StaffClefType getStaffClefType() {
        return staffClefType;
    }

    public boolean isShowPrompt() {
        return showPrompt;
    }

    /**
     * @return 下一个音符组
     */
    @NonNull
    public List<StaffNote> next() {
        // Always returns a one-element list. LOW draws from the low range and sets isLow, and HIGH
        // draws from the high range. Any other type picks one of the two with even odds, since
        // nextInt(2) yields only 0 or 1.
        List<StaffNote> ret = new ArrayList<>();
        StaffNote note = new StaffNote();
        if (staffClefType == StaffClefType.LOW) {
            note.code = StaffConst.randomGetLow();
            note.isLow = true;
        } else if (staffClefType == StaffClefType.HIGH) {
            note.code = StaffConst.randomGetHigh();
            note.isLow = false;
        } else {
            if (new Random().nextInt(2) == 0) {
                note.code = StaffConst.randomGetLow();
                note.isLow = true;
            } else {
                note.code = StaffConst.randomGetHigh();
                note.isLow = false;
            }
        }
        ret.add(note);
        return ret;
    }


    public void setShowPrompt(boolean showPrompt) {
        // Storage is written only when the value actually changes.
        if (this.showPrompt != showPrompt) {
            this.showPrompt = showPrompt;
            sSpUtils.put("key_show_prompt", showPrompt);
        }
    }

    public void setStaffClefType(StaffClefType type) {
        // A null type is ignored and the current clef is kept; an unchanged type is not written
        // again.
        if (type == null) return;
        if (staffClefType != type) {
            staffClefType = type;
            sSpUtils.put("key_staff_type", type.ordinal());
        }
    }
}
