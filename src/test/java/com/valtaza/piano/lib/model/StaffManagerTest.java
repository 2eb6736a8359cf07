/*
 * Checks how StaffManager draws notes and how it persists state in the "staff" SPUtils store. Each
 * test rebuilds the singleton through fresh(), so the next getInstance call yields a new object.
 * That object must load its clef, prompt flag and exercise count from storage, not from memory.
 */
package com.valtaza.piano.lib.model;

import static org.junit.Assert.*;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.piano.lib.widget.StaffConst;
import com.valtaza.piano.lib.widget.StaffNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StaffManagerTest {

    /**
     * Nulls the private static sInstance by reflection so getInstance constructs a new object. The
     * "staff" preferences are not touched, so anything written earlier survives the reset.
     */
    private static StaffManager fresh() throws Exception {
        Field field = StaffManager.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
        return StaffManager.getInstance();
    }

    @Test
    public void nextDrawsFromTheChosenClefAndExercisesAreCounted() throws Exception {
        StaffManager manager = fresh();
        manager.setStaffClefType(StaffClefType.LOW);
        StaffNote low = manager.next().get(0);
        assertTrue(low.isLow && low.code >= StaffConst.LOW_MIN && low.code <= StaffConst.LOW_MAX);
        manager.setStaffClefType(StaffClefType.HIGH);
        List<StaffNote> notes = manager.next();
        assertEquals(1, notes.size());
        assertTrue(!notes.get(0).isLow && notes.get(0).code >= StaffConst.HIGH_MIN);
        manager.setStaffClefType(StaffClefType.BOTH);
        boolean sawLow = false, sawHigh = false;
        // With BOTH, these 200 draws must include at least one low and one high note for the check
        // below to pass.
        for (int i = 0; i < 200; i++) {
            StaffNote note = manager.next().get(0);
            sawLow |= note.isLow;
            sawHigh |= !note.isLow;
        }
        assertTrue(sawLow && sawHigh);

        int count = manager.getExerciseCount();
        manager.completeOneExercise();
        assertEquals(count + 1, manager.getExerciseCount());
        // Reading key_exercise_count straight from storage proves that completeOneExercise writes
        // the count through, rather than only raising it in memory.
        assertEquals(count + 1, SPUtils.getInstance("staff").getInt("key_exercise_count"));
    }

    @Test
    public void aNewInstanceReadsTheSettingsBack() throws Exception {
        StaffManager manager = fresh();
        manager.setStaffClefType(StaffClefType.BOTH);
        // A null clef must not replace the stored BOTH, which the rebuilt instance is still
        // expected to return.
        manager.setStaffClefType(null);
        manager.setShowPrompt(false);
        manager.completeOneExercise();
        int count = manager.getExerciseCount();

        StaffManager again = fresh();
        assertNotSame(manager, again);
        assertEquals(StaffClefType.BOTH, again.getStaffClefType());
        assertFalse(again.isShowPrompt());
        assertEquals(count, again.getExerciseCount());
    }
}
