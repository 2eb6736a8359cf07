/*
 * Robolectric tests cover the piano screen, the song training screen with its listen and practice
 * modes, recording from both, and the practice score dialog's stars. setUp gives AudioRecord a
 * source that blocks 10 ms per read, counts every AudioTrack write in sounded, and clears the
 * AudioRecorder singleton; tearDown removes the listener and releases PianoSound. Songs are
 * two-note MIDI files behind content uris, and reading them waits on the opened latch until train
 * has finished setting up the screen. Static helpers such as waitFor, click, keyboard,
 * assertInStep, recordAndStop and rename are shared by the tests.
 */
package app.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.Utils;
import com.google.common.util.concurrent.Uninterruptibles;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoMode;
import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;
import com.valtaza.piano.lib.widget.PianoSound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import flc.ast.R;
import flc.ast.dialog.PracticeDialog;

/** The piano and song training screens. */
@RunWith(RobolectricTestRunner.class)
public class PianoScreensTest {
    /**
     * Counts writes on any AudioTrack. Tests only compare it with zero to tell whether a note has
     * sounded yet.
     */
    private final AtomicInteger sounded = new AtomicInteger();
    /**
     * Kept in a field so tearDown can remove this same listener instance.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener sound = (track, data, format) -> sounded.incrementAndGet();
    /**
     * A count of one: train releases it after setup, which frees every stream waiting on it. It
     * never resets, so later opens in the same test read at once.
     */
    private final CountDownLatch opened = new CountDownLatch(1);

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // a microphone that delivers a buffer every 10 ms
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                // Each read blocks for 10 ms and reports a full buffer, so recording advances at a
                // steady pace.
                LockSupport.parkNanos(10_000_000);
                return size;
            }
        });
        ShadowAudioTrack.addAudioDataListener(sound);
        // Dropping the static instance makes the next getInstance build a new recorder, so state
        // and startTime from an earlier test do not carry over.
        AudioRecorder.sInstance = null;
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(sound);
        PianoSound.getInstance().release();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds. Each round moves the looper 10 ms and sleeps 5 ms of real time so
        // background threads can progress, for about 4 s of looper time in all.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // Checked once more after the loop, so a condition still false after the last round fails
        // the test.
        assertTrue(done.getAsBoolean());
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void click(Object screen, int id) {
        (screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id)).performClick();
    }

    static PianoKeyBoard keyboard(Activity a) {
        View player = a.findViewById(R.id.pianoView);
        // The piano screen has a bare keyboard. The training screen wraps its keyboard in a
        // PianoSongPlayer, which is the only view found by pianoView.
        return player == null ? a.findViewById(R.id.keyboard) : ((PianoSongPlayer) player).getPianoKeyBoard();
    }

    /** The bar's window is where the keyboard shows, and as wide. */
    static void assertInStep(Activity a) throws Exception {
        float[] keys = {keyboard(a).getPosition(), keyboard(a).getRatioKeyCountInScreen()};
        String[] bar = {"mPosition", "mRatio"};
        for (int i = 0; i < 2; i++) {
            // The bar's private fields are read by reflection and compared with the keyboard's
            // position and visible-key ratio within 1e-5.
            Field f = PianoSeekBar.class.getDeclaredField(bar[i]);
            f.setAccessible(true);
            assertEquals(keys[i], f.getFloat(a.findViewById(R.id.scrollBar)), 1e-5);
        }
    }

    /** + then − twice: the keys change by one each time and the bar keeps in step. */
    static void changeKeys(Activity a, int add, int remove) throws Exception {
        // Assumes the screen starts at 14 keys: one add gives 15 and two removes give 13.
        click(a, add);
        assertEquals(15, keyboard(a).getKeyCount());
        assertInStep(a);
        click(a, remove);
        click(a, remove);
        assertEquals(13, keyboard(a).getKeyCount());
        assertInStep(a);
    }

    static void touch(View v, float x, float y) {
        // Only a down event is sent, with no up, which is enough to press a key or start a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void pianoSoundsScrollsAndOpensItsLists() throws Exception {
        PianoActivity a = Robolectric.buildActivity(PianoActivity.class).setup().get();
        PianoKeyBoard keyboard = keyboard(a);
        // Presses 10 px from the left and 5 px above the bottom edge, then waits until some track
        // has written audio.
        touch(keyboard, 10, keyboard.getHeight() - 5);
        waitFor(() -> sounded.get() > 0);

        float before = keyboard.getPosition();
        View bar = a.findViewById(R.id.scrollBar);
        touch(bar, 100, 5);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 5, 0));
        // Dragging the bar 40 px left moves the keyboard by 40 over the bar width. For example, on
        // a 1000 px bar the position drops by 0.04.
        assertEquals(before - 40f / bar.getWidth(), keyboard.getPosition(), 1e-5);
        assertInStep(a);
        changeKeys(a, R.id.keyAddButton, R.id.keyRemoveButton);

        click(a, R.id.musicListButton);
        // Each button's start is read at once, before the next click queues another.
        assertEquals(MusicListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.recordListButton);
        assertEquals(RecordListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stops a recording once too early (refused) and once past the minimum; returns the name dialog. */
    static Dialog recordAndStop(Activity a, int stop, int time) throws Exception {
        AudioRecorder recorder = AudioRecorder.sInstance;
        // A stop straight after starting is refused with the toast, and the recorder stays in
        // RECORDING.
        click(a, stop);
        assertTrue(ContentListsTest.toast().contains("at least 3 s"));
        assertEquals(RecorderState.RECORDING, recorder.state);
        // Moving startTime 65 s back makes the next timer tick show 01:05, or 01:06 if the tick
        // lands a second later.
        recorder.startTime = System.currentTimeMillis() - 65_000;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(a.findViewById(time)).matches("01:0[56]"));
        click(a, stop);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The suggested name is the recording's file name without its .wav extension.
        assertEquals(new File(recorder.recordPath).getName(), text(dialog.findViewById(R.id.inputText)) + ".wav");
        return dialog;
    }

    static void rename(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.inputText)).setText(name);
        click(dialog, R.id.confirmButton);
    }

    @Test
    public void pianoRecordsAfterAskingAndRenamesTheRecording() throws Exception {
        ActivityController<PianoActivity> c = Robolectric.buildActivity(PianoActivity.class).setup();
        PianoActivity a = c.get();
        train(PianoMode.APPRECIATE).destroy(); // a training screen opened over the piano and closed
        click(a, R.id.previewButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric does not return a permission answer by itself, so the grant is applied and
        // the result callback is called by hand with GRANTED.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, a.findViewById(R.id.previewButton).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.stopButton).getVisibility());
        assertTrue(a.findViewById(R.id.recordButton).isShown()); // the stop control's own button

        Dialog dialog = recordAndStop(a, R.id.recordButton, R.id.timeText);
        File dir = new File(AudioRecorder.sInstance.getRecordDir());
        // An existing taken.wav makes the second rename clash.
        new File(dir, "taken.wav").createNewFile();
        rename(dialog, "");
        assertEquals("Please enter a name", ContentListsTest.toast());
        rename(dialog, "taken");
        assertEquals("A file with this name already exists", ContentListsTest.toast());
        // A refused name leaves the dialog open for another try.
        assertTrue(dialog.isShowing());
        rename(dialog, "My song");
        assertEquals("Renamed", ContentListsTest.toast());
        assertFalse(dialog.isShowing());
        // More than 44 bytes, the size of a canonical WAV header, means sound data was written
        // after the header.
        assertTrue(new File(dir, "My song.wav").length() > 44);
        c.destroy();
    }

    /** A song of two short notes, C2 then D2 (50 ms each), behind a content uri that opens once the screen is up. */
    MidFileBean song(String name) {
        byte[] song = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 23,
                0, -1, 0x51, 3, 1, -122, -96, 0, -112, 36, 100, 48, -128, 36, 64, 0, -112, 38, 100, 48, -128, 38, 64};
        Uri uri = Uri.parse("content://songs/" + name);
        // The supplier blocks until opened is released, so the screen cannot read the song before
        // train has finished setting it up. awaitUninterruptibly keeps waiting through interrupts.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            Uninterruptibles.awaitUninterruptibly(opened);
            return new ByteArrayInputStream(song);
        });
        // The bean carries only a file name and the uri string; the song is read through the
        // content resolver.
        MidFileBean bean = new MidFileBean();
        bean.setFileName(name);
        bean.setFileUriStr(uri.toString());
        return bean;
    }

    /** Training for the second of the songs one and two. */
    ActivityController<PianoTrainActivity> train(PianoMode mode) {
        PianoTrainActivity.start(RuntimeEnvironment.getApplication(), Arrays.asList(song("one"), song("two")), 1, mode);
        // Built with no intent. The list, position and mode come from the static fields that start
        // filled, as SongAndRecordListsTest checks.
        ActivityController<PianoTrainActivity> c = Robolectric.buildActivity(PianoTrainActivity.class).setup();
        opened.countDown();
        return c;
    }

    /** Waits until the song has been played through (its four note events counted), then for its end dialog. */
    static Dialog playedThrough(Activity a, long wait) throws Exception {
        ProgressBar progress = a.findViewById(R.id.sbProgress);
        // Waits first for progress below 4, so a full bar left over from the previous run is not
        // taken for the end of this run.
        waitFor(() -> progress.getProgress() < 4);
        // Four note events in all: on and off for each of the two notes.
        waitFor(() -> progress.getMax() == 4 && progress.getProgress() == 4);
        // the processor's thread reports the end just after the last count: let it do so first
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Waits up to 5 s for any thread with this name to end, so its end report is posted
            // before the looper runs.
            if (t.getName().equals("MidiProcessor")) {
                t.join(5000);
            }
        }
        // Gives the end dialog the looper time it needs to appear, as set by the caller.
        ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listeningPlaysTheSongThenOffersAgainAndPractice() throws Exception {
        PianoTrainActivity a = train(PianoMode.APPRECIATE).get();
        playedThrough(a, 0);
        // The back view's text shows the current song's name, here the song at index 1.
        assertEquals("two", text(a.findViewById(R.id.ivTrainBack)));
        // the keyboard went down to the low notes and the bar followed
        assertEquals(2.5f / 52, keyboard(a).getPosition(), 1e-5);
        assertInStep(a);
        // each note sounds as it lands on its key
        assertEquals(0, sounded.get());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitFor(() -> sounded.get() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Again replays the song, and the next playedThrough waits for its second end dialog.
        click(dialog, R.id.firstIcon);
        click(playedThrough(a, 3000), R.id.secondIcon);
        assertTrue(a.isFinishing());
        // Practice finishes this screen and starts a new one. That intent builds the next screen,
        // which keeps the song and switches the mode.
        PianoTrainActivity b = Robolectric.buildActivity(PianoTrainActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(PianoMode.PRACTICE, ((PianoSongPlayer) b.findViewById(R.id.pianoView)).getMode());
        assertEquals("two", text(b.findViewById(R.id.ivTrainBack)));
    }

    @Test
    public void practisingScoresTheKeysPlayedAndGoesOn() throws Exception {
        // Granted up front, so recording later in this test starts without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<PianoTrainActivity> c = train(PianoMode.PRACTICE);
        PianoTrainActivity a = c.get();
        changeKeys(a, R.id.llyTrainAdd, R.id.llyTrainMinus);
        // The 2850 ms here, plus the 300 ms after the touch, place the touch while C2 lands and
        // then let the score dialog show.
        playedThrough(a, 2850);
        // C2 (white key 9) is played as it lands; D2 is missed
        PianoKeyBoard keyboard = keyboard(a);
        // w is the width of one shown key.
        float w = (float) keyboard.getWidth() / keyboard.getKeyCount();
        // The x-coordinate is the centre of white key 9 measured from the scrolled edge. For
        // example, at position 2.5/52 it is (9.5 - 2.5) * w = 7w.
        touch(keyboard, (9.5f - keyboard.getPosition() * 52) * w, keyboard.getHeight() - 5);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One of the two notes hit gives 50.
        assertEquals("50", text(dialog.findViewById(R.id.tvScore)));
        click(dialog, R.id.practiceFirstIcon);
        dialog = playedThrough(a, 3000);
        // The replay touches nothing, so it scores 0.
        assertEquals("0", text(dialog.findViewById(R.id.tvScore)));
        // next after the last song is the first
        click(dialog, R.id.practiceSecondIcon);
        ShadowLooper.idleMainLooper();
        assertEquals("one", text(a.findViewById(R.id.ivTrainBack)));

        click(a, R.id.ivTrainRecord);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llyTrainRecording).getVisibility());
        dialog = recordAndStop(a, R.id.ivTrainStop, R.id.tvTrainRecordTime);
        String name = text(dialog.findViewById(R.id.inputText));
        // Confirming the suggested name unchanged closes the dialog and keeps the file under that
        // name.
        rename(dialog, name);
        assertFalse(dialog.isShowing());
        assertTrue(new File(AudioRecorder.sInstance.getRecordDir(), name + ".wav").exists());
        c.destroy();
    }

    @Test
    public void aScoreOnABandsLowerBoundGetsThatBandsStars() {
        // A plain Activity is enough to host the dialog.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // full, half and empty stars for 100, 90, 80, ... 10
        String[] bands = {"fffff", "ffffh", "ffffe", "fffhe", "fffee", "ffhee", "ffeee", "fheee", "feeee", "heeee"};
        for (int i = 0; i < bands.length; i++) {
            PracticeDialog dialog = new PracticeDialog(a);
            dialog.setScore(100 - 10 * i);
            dialog.show();
            StringBuilder shown = new StringBuilder(text(dialog.findViewById(R.id.tvScore)) + " ");
            for (int star : new int[]{R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5}) {
                int res = shadowOf(((ImageView) dialog.findViewById(star)).getDrawable()).getCreatedFromResId();
                // The sixth character of each star drawable's entry name is the f, h or e that the
                // bands spell out.
                shown.append(a.getResources().getResourceEntryName(res).charAt(5));
            }
            // For example, i = 1 gives score 90 and expects "90 ffffh".
            assertEquals(100 - 10 * i + " " + bands[i], shown.toString());
        }
    }
}
