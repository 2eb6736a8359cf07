/*
 * Checks the piano widgets on their own, with no activity. Where touches need coordinates, views
 * are measured and laid out at a fixed size. They are then driven by synthetic MotionEvents or
 * direct calls, while listeners append to the shared calls list so order can be asserted. The
 * tests cover key hit-testing and tone output through ShadowAudioTrack, key-count and scroll
 * clamping, bringing a key wholly into view, seek-bar drag reports, practice scoring in
 * PianoSongPlayer, and StaffView's marking. tearDown releases the PianoSound singleton after each
 * test.
 */
package com.valtaza.piano.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PianoWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    @After
    public void tearDown() {
        PianoSound.getInstance().release();
    }

    /**
     * Measures with EXACTLY specs and lays the view out at the origin, so its width and height are
     * exactly w and h before any touch.
     */
    private static <V extends View> V layout(V view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchingAKeyReportsItsCodeAndPlaysATone() throws Exception {
        // Counts down on any AudioTrack write, and the test allows up to 5 s for the tone to be
        // written.
        CountDownLatch played = new CountDownLatch(1);
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.countDown();
        ShadowAudioTrack.addAudioDataListener(listener);
        // 14 white keys of 100px; the view starts at F3, so C4 is the fifth white key
        PianoKeyBoard keyBoard = layout(new PianoKeyBoard(app), 1400, 300);
        keyBoard.setKeyListener(code -> calls.add("key " + code));
        touch(keyBoard, MotionEvent.ACTION_DOWN, 450, 250);
        touch(keyBoard, MotionEvent.ACTION_UP, 450, 250);
        // Near the top, x 100 sits on the F3/G3 boundary and lands on the black key between them,
        // reported as 54. The ACTION_UP adds no entry.
        touch(keyBoard, MotionEvent.ACTION_DOWN, 100, 50);
        assertEquals(Arrays.asList("key 60", "key 54"), calls);
        assertTrue(played.await(5, TimeUnit.SECONDS));
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    @Test
    public void keyCountStaysWithinTheKeyboard() {
        PianoKeyBoard keyBoard = new PianoKeyBoard(app);
        keyBoard.setKeyCount(PianoKeyBoard.MAX_KEY_COUNT);
        keyBoard.setKeyCount(keyBoard.getKeyCount() + 1);
        // Counts outside MIN_KEY_COUNT..MAX_KEY_COUNT are clamped. At the maximum the whole
        // keyboard is on screen, so the ratio is 1.
        assertEquals(PianoKeyBoard.MAX_KEY_COUNT, keyBoard.getKeyCount());
        assertEquals(1f, keyBoard.getRatioKeyCountInScreen(), 0.001f);
        keyBoard.setKeyCount(PianoKeyBoard.MIN_KEY_COUNT);
        keyBoard.setKeyCount(keyBoard.getKeyCount() - 1);
        assertEquals(PianoKeyBoard.MIN_KEY_COUNT, keyBoard.getKeyCount());
        // the keyboard cannot be moved past its first key
        keyBoard.move(-2f);
        assertEquals(0f, keyBoard.getPosition(), 0.001f);
        // Scrolling to the top code clamps at the right end, 1 minus the on-screen ratio.
        keyBoard.checkMoveTo(PianoKeyBoard.MAX_CODE);
        assertEquals(1f - keyBoard.getRatioKeyCountInScreen(), keyBoard.getPosition(), 0.001f);
    }

    @Test
    public void theNeededKeyEndsWhollyOnScreen() {
        // 14 white keys of 100px from F3 + 0.6 key: F5's centre is on screen, its right edge is not
        PianoKeyBoard keyBoard = layout(new PianoKeyBoard(app), 1400, 300);
        // Position is a fraction of MAX_KEY_COUNT keys, so this shifts the view by 0.6 of a key.
        keyBoard.move(0.6f / PianoKeyBoard.MAX_KEY_COUNT);
        RectF bounds = new RectF();
        keyBoard.getKeyBounds(77, bounds);
        assertTrue(bounds.centerX() < 1400 && bounds.right > 1400);
        // checkMoveTo scrolls until the whole key, not just its centre, fits within the 1400 px.
        keyBoard.checkMoveTo(77);
        keyBoard.getKeyBounds(77, bounds);
        assertTrue(bounds.left >= 0 && bounds.right <= 1400);
    }

    @Test
    public void draggingTheBarReportsTheMoveAndMoveToDoesNot() {
        PianoSeekBar bar = layout(new PianoSeekBar(app), 1000, 40);
        bar.setRatioKeyCountInScreen(0.25f);
        List<Float> moves = new ArrayList<>();
        bar.setProgressChangeListener(moves::add);
        touch(bar, MotionEvent.ACTION_DOWN, 500, 20);
        touch(bar, MotionEvent.ACTION_MOVE, 600, 20);
        assertEquals(1, moves.size());
        // A 100 px drag on the 1000 px bar is reported once, as 0.1 of the width. ACTION_DOWN
        // reports nothing.
        assertEquals(0.1f, moves.get(0), 0.001f);
        bar.moveTo(0f);
        // already at the start: a drag further left moves nothing
        touch(bar, MotionEvent.ACTION_DOWN, 500, 20);
        touch(bar, MotionEvent.ACTION_MOVE, 300, 20);
        // moveTo reported nothing, and at 0 the leftward drag is clamped away, so the list still
        // holds one entry.
        assertEquals(1, moves.size());
    }

    @Test
    public void practiceScoresTheKeysPressedWhileTheirNotesLand() {
        PianoSongPlayer player = new PianoSongPlayer(app);
        player.setMode(PianoMode.PRACTICE);
        assertEquals(null, player.getPianoKeyBoard());
        player.setAddPianoListener(keyBoard -> calls.add("loaded"));
        // The keyboard is created only by layout, and the listener runs once.
        layout(player, 1400, 900);
        PianoKeyBoard keyBoard = player.getPianoKeyBoard();
        assertEquals(Arrays.asList("loaded"), calls);
        player.noteOn(60, 0, true);
        player.noteOn(62, 0, false);
        player.noteOn(64, 0, false);
        // The three notes sound for 1000 ms of looper time before their noteOff.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        player.noteOff(60, 0);
        player.noteOff(62, 0);
        player.noteOff(64, 0);
        // too early for C4
        touch(keyBoard, MotionEvent.ACTION_DOWN, 450, 250);
        // Elapsed looper time now equals the fall duration. C4 is pressed twice and D4 (x 550)
        // once while their notes land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getNoteFallDuration() - 1000));
        touch(keyBoard, MotionEvent.ACTION_DOWN, 450, 250);
        touch(keyBoard, MotionEvent.ACTION_DOWN, 450, 250);
        touch(keyBoard, MotionEvent.ACTION_DOWN, 550, 250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // too late for E4
        touch(keyBoard, MotionEvent.ACTION_DOWN, 650, 250);
        // Two of the three notes are hit in time, giving a score of 66. A new noteOn with true as
        // its third argument resets the score to 0.
        assertEquals(66, player.getScore());
        player.noteOn(60, 0, true);
        assertEquals(0, player.getScore());
    }

    @Test
    public void staffMarksRightAndWrongKeysInTurn() {
        StaffView staff = new StaffView(app);
        staff.setPressKeyListener((index, finish, correct) -> calls.add(index + " " + finish + " " + correct));
        StaffNote c4 = new StaffNote(), e4 = new StaffNote();
        c4.code = 60;
        e4.code = 64;
        staff.setNoteList(Arrays.asList(c4, e4));
        staff.pressKey(60);
        staff.pressKey(65);
        staff.pressKey(64);
        staff.pressKey(64);
        // Four presses give three callbacks. After the "1 true true" callback, the fourth press
        // reports nothing.
        assertEquals(Arrays.asList("0 false false", "1 true false", "1 true true"), calls);
    }
}
