/*
 * Drives the piano library's activities under Robolectric by clicking their bound views, then
 * checks files, toasts, dialogs, started intents and preferences. setUp runs before each test and
 * resets everything: it nulls the AudioRecorder, MidImportFileManager and StaffManager singletons,
 * wipes both SPUtils stores, grants the microphone and installs a fake audio source. The static
 * helpers share the main looper. open builds and resumes an activity, next pops a queued intent,
 * and idle and waitFor advance time. row, touch, confirm and ok reach into lists, widgets and the
 * latest dialog.
 */
package com.valtaza.piano.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.*;
import com.valtaza.media.recorder.*;
import com.valtaza.midi.lib.model.*;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.*;
import com.valtaza.piano.lib.model.*;
import com.valtaza.piano.lib.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The piano library's screens: free play, song list and training, recordings, staff exercise. */
@RunWith(RobolectricTestRunner.class)
public class PianoLibraryScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private static final String TOO_SHORT = "Too short: record at least 3 seconds", TAKEN = "A file with this name already exists";

    /**
     * getDeclaredField sees only fields declared on the owner's own runtime class, not inherited
     * ones. Used to read widget internals such as mRatio, mNoteList, mMarks and mPrompting.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(app);
        // Each of these keeps its object in a static sInstance. Nulling it makes the next
        // getInstance build a new one, so nothing set in an earlier test carries over.
        for (Class<?> c : new Class<?>[]{AudioRecorder.class, MidImportFileManager.class, StaffManager.class}) {
            Field field = c.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The staff test expects an exercise count of exactly 1 after one answer, which needs the
        // "staff" store to start empty.
        SPUtils.getInstance().clear();
        SPUtils.getInstance("staff").clear();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // a microphone that fills a buffer every 10 ms
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                SystemClock.sleep(10);
                // Every read reports the whole requested size, so each read call succeeds and
                // recording runs for as long as a test lets time pass.
                return size;
            }
        });
    }

    static <T extends Activity> T open(Class<T> screen, Intent... intent) {
        return Robolectric.buildActivity(screen, intent.length > 0 ? intent[0] : null).setup().get();
    }

    static <T> T top(FragmentActivity a, int id) {
        return (T) a.getSupportFragmentManager().findFragmentById(id);
    }

    static Intent next(Activity a) {
        // Removes and returns the next queued started intent, or null when none is left, so
        // consecutive calls walk the started screens in order.
        return shadowOf(a).getNextStartedActivity();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Runs up to 200 rounds, each advancing main-looper time by 20 ms and sleeping 10 ms of
        // real time so background work can post back. The final assertion fails if the condition
        // is still false after at least 2 s of real waiting.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void touch(View v, int action, float x) {
        // y is the view's height minus 2 px. On a keyboard that is the lower strip of the white
        // keys, below where the black keys reach.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, v.getHeight() - 2, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled there and the looper run first.
        rv.scrollToPosition(position);
        idle(20);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static PianoRenameDialog confirm(String name) {
        // Assumes the latest dialog is the rename dialog. Returning it lets callers check
        // isShowing, which stays true when the name is rejected.
        PianoRenameDialog d = (PianoRenameDialog) ShadowDialog.getLatestDialog();
        d.mDataBinding.inputText.setText(name);
        d.mDataBinding.confirmButton.performClick();
        return d;
    }

    static Button ok() {
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
    }

    @Test
    public void freePlayRecordsPulsingAndNamesOrDropsIt() throws Exception {
        PianoFreeTrainActivity a = open(PianoFreeTrainActivity.class);
        ImageView rec = a.mDataBinding.ivRecord;
        // a song's training opened from free play and closed again leaves free play its recorder
        PianoSongTrainActivity.start(a, new ArrayList<>(), 0);
        Robolectric.buildActivity(PianoSongTrainActivity.class).setup().destroy();
        rec.performClick();
        // The first click starts recording, shown by an animation on the button.
        assertNotNull(rec.getAnimation());
        rec.performClick();
        assertEquals(TOO_SHORT, toast());
        // Moving startTime back 3000 ms makes 3 seconds appear to have passed, so this stop is
        // accepted: the animation clears and the rename dialog opens.
        a.mRecorder.startTime -= 3000;
        rec.performClick();
        assertNull(rec.getAnimation());
        String dir = a.mRecorder.getRecordDir(), first = a.mRecorder.recordPath;
        assertTrue(new File(dir, "taken.wav").createNewFile());
        confirm(" ");
        assertEquals("The name cannot be empty", toast());
        assertTrue(confirm("taken").isShowing());
        assertEquals(TAKEN, toast());
        // A free name closes the dialog and moves the take: the file at the first recordPath is
        // gone and tune.wav exists.
        assertFalse(confirm("tune").isShowing() || new File(first).exists() || !new File(dir, "tune.wav").exists());
        // Pass 0 confirms the dialog as it opened, and the file at recordPath remains. Pass 1
        // closes the dialog instead, and that file is gone.
        for (int cancel = 0; cancel < 2; cancel++) {
            rec.performClick();
            a.mRecorder.startTime -= 3000;
            rec.performClick();
            PianoRenameDialog d = (PianoRenameDialog) ShadowDialog.getLatestDialog();
            (cancel == 0 ? d.mDataBinding.confirmButton : d.mDataBinding.closeButton).performClick();
            assertFalse(d.isShowing());
            assertEquals(cancel == 0, new File(a.mRecorder.recordPath).exists());
        }
    }

    @Test
    public void freePlayControlsAndMicDenialOfferingSettings() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        PianoFreeTrainActivity a = open(PianoFreeTrainActivity.class);
        ActivityPianoFreeTrainBinding b = a.mDataBinding;
        b.ivRecord.performClick();
        // utilcode's UtilsTransActivity carries out the request. Its result is fed in as request
        // code 1 with -1, which is PackageManager.PERMISSION_DENIED.
        open(UtilsTransActivity.class, next(a)).onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertNull(a.mRecorder.recordPath);
        assertEquals("Go to Settings", ok().getText().toString());
        b.tvKeyAdd.performClick();
        // One add gives 15 and two minus give 13, so the count starts at 14 and moves by one per
        // click.
        assertEquals(15, b.keyboard.getKeyCount());
        b.tvKeyMinus.performClick();
        b.tvKeyMinus.performClick();
        assertEquals(13, b.keyboard.getKeyCount());
        // The bar's thumb ratio follows the key count over 52: 13 / 52 = 0.25.
        assertEquals(13 / 52f, (float) field(b.scrollBar, "mRatio"), 1e-6);
        float position = b.keyboard.getPosition();
        touch(b.scrollBar, MotionEvent.ACTION_DOWN, 100);
        touch(b.scrollBar, MotionEvent.ACTION_MOVE, 50);
        assertTrue(b.keyboard.getPosition() < position);
        b.tvSongList.performClick();
        // Each button starts one screen. next takes that intent off the queue, so the second check
        // sees only the second start.
        assertEquals(PianoSongListActivity.class.getName(), next(a).getComponent().getClassName());
        b.tvRecList.performClick();
        assertEquals(PianoRecListActivity.class.getName(), next(a).getComponent().getClassName());
        b.ivBack.performClick();
        assertTrue(a.isFinishing());
    }

    /** One note, 100 (E7), held for a second. */
    private static final byte[] TUNE = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 13,
            0, (byte) 0x90, 100, 64, (byte) 0x81, 0x40, (byte) 0x80, 100, 0, 0, (byte) 0xFF, 0x2F, 0};

    private ClipData.Item picked(String name, byte[] bytes) {
        Uri uri = Uri.parse("content://picked/" + name);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return new ClipData.Item(uri);
    }

    @Test
    public void importedSongsTrainingPlaysAndObeysItsControls() throws Exception {
        PianoSongListActivity a = open(PianoSongListActivity.class);
        RecyclerView songs = a.mDataBinding.rvSong, categories = a.mDataBinding.rvCategory;
        // There are five categories. Index 2 lists MidFileProvider.getDance(), and index 4, the
        // imported songs, starts empty.
        assertEquals(5, a.mCategoryAdapter.getItemCount());
        row(categories, 2).performClick();
        assertEquals(MidFileProvider.getDance(), ((PianoSongAdapter) songs.getAdapter()).getData());
        row(categories, 4).performClick();
        assertEquals(View.VISIBLE, a.mDataBinding.tvEmpty.getVisibility());

        a.mDataBinding.ivImport.performClick();
        Intent pick = next(a), result = new Intent();
        assertEquals("audio/midi", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Three picked items, of which only the two MIDI files must end up in the list.
        ClipData clip = new ClipData(null, new String[0], picked("one.mid", TUNE));
        clip.addItem(picked("notes.txt", new byte[20]));
        clip.addItem(picked("two.mid", TUNE));
        result.setClipData(clip);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);
        // The list is not filled at the moment the result arrives, so waitFor polls for it.
        // Afterwards the imported category is the selected one.
        waitFor(() -> songs.getAdapter().getItemCount() == 2);
        assertEquals(4, a.mCategoryAdapter.selectedPosition);

        row(songs, 1).performClick();
        PianoSongTrainActivity t = open(PianoSongTrainActivity.class, next(a));
        ActivityPianoSongTrainBinding b = t.mDataBinding;
        assertEquals("two", b.tvName.getText().toString());
        waitFor(() -> b.sbProgress.getProgress() == 2);
        PianoKeyBoard keys = b.songView.getPianoKeyBoard();
        // The song's note lies near the top, and the keyboard ends scrolled fully right: position
        // 1 minus the share of keys on screen.
        assertEquals(1 - keys.getRatioKeyCountInScreen(), keys.getPosition(), 1e-6);
        Thread.sleep(200);
        b.ivReplay.performClick();
        waitFor(() -> b.sbProgress.getProgress() == 1);
        b.ivMode.performClick();
        assertEquals(PianoMode.PRACTICE, b.songView.getMode());
        // Two minus and one add give 13, so this screen also starts with 14 keys.
        b.ivMinus.performClick();
        b.ivMinus.performClick();
        b.ivAdd.performClick();
        assertEquals(13, keys.getKeyCount());

        b.ivRecord.performClick();
        b.ivStop.performClick();
        assertEquals(TOO_SHORT, toast());
        // The screen records with the shared AudioRecorder instance, so moving its startTime back
        // 3000 ms lets the second stop count as long enough.
        AudioRecorder.getInstance().startTime -= 3000;
        b.ivStop.performClick();
        assertEquals(View.VISIBLE, b.ivRecord.getVisibility());
        b.ivNext.performClick();
        assertEquals("one", b.tvName.getText().toString());
        b.ivBack.performClick();
        assertTrue(t.isFinishing());
    }

    /**
     * Creates an empty .wav with the given modification time. It registers the file with
     * ShadowMediaPlayer as 1000 ms long with no preparation delay, so MediaPlayer can prepare and
     * play it.
     */
    private static File wav(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name + ".wav");
        file.createNewFile();
        file.setLastModified(modified);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return file;
    }

    /**
     * Opens a row's more menu and clicks entry item in the latest popup's list. These tests use 0
     * for delete, 1 for rename and 2 for share.
     */
    private void menu(RecyclerView list, int row, int item) {
        row(list, row).findViewById(R.id.iv_more).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, item, item);
    }

    private static boolean play(PianoRecFragment f) {
        row(f.mDataBinding.recordList, 0).findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper();
        return f.mRecFileAdapter.playing;
    }

    @Test
    public void recordingsNewestFirstPlayStopRenameShareDelete() throws Exception {
        File dir = new File(AudioRecorder.getInstance().getRecordDir());
        dir.mkdirs();
        // The modification times are 1000000 and 2000000 ms, and the list puts the later one,
        // recent, first.
        File old = wav(dir, "old", 1000000), recent = wav(dir, "recent", 2000000);
        PianoRecListActivity a = open(PianoRecListActivity.class);
        PianoRecFragment f = top(a, R.id.fl_container);
        RecyclerView list = f.mDataBinding.recordList;
        waitFor(() -> f.mRecFileAdapter.getItemCount() == 2);
        assertEquals(recent, f.mRecFileAdapter.getItem(0));
        assertTrue(play(f));
        assertFalse(play(f));

        menu(list, 0, 1);
        confirm("old");
        assertEquals(TAKEN, toast());
        // Renaming to "mine" removes recent.wav, and row 0 becomes mine.wav.
        assertFalse(confirm("mine").isShowing() || recent.exists());
        assertEquals(new File(dir, "mine.wav"), f.mRecFileAdapter.getItem(0));
        menu(list, 0, 1);
        assertFalse(confirm("mine").isShowing());

        menu(list, 1, 2);
        // The started intent is a chooser. The ACTION_SEND it wraps under EXTRA_INTENT carries the
        // file as EXTRA_STREAM.
        Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Row 0 is mine.wav on the first pass and old.wav on the second. Checking that old still
        // exists before each OK shows deletion waits for the confirmation.
        for (int i = 0; i < 2; i++) {
            menu(list, 0, 0);
            assertTrue(old.exists());
            ok().performClick();
            ShadowLooper.idleMainLooper();
        }
        assertFalse(old.exists());
        assertEquals(View.VISIBLE, f.mDataBinding.emptyView.emptyView.getVisibility());
    }

    /**
     * Taps the on-screen centre of key code. With beside 1 it taps one key width to the left
     * instead, or to the right when x lies in the first key. It counts the white keys below code
     * from MIN_CODE, subtracts the scroll offset in keys (position times MAX_KEY_COUNT) and adds
     * half a key. With four white keys below, position 0 and 100 px keys, x = 4.5 × 100 = 450.
     */
    private static void press(PianoKeyBoard keys, int code, int beside) {
        int white = 0;
        for (int c = PianoKeyBoard.MIN_CODE; c < code; c++) {
            white += StaffConst.isWhite(c) ? 1 : 0;
        }
        float w = (float) keys.getWidth() / keys.getKeyCount();
        float x = (white - keys.getPosition() * PianoKeyBoard.MAX_KEY_COUNT + 0.5f) * w;
        assertTrue(x > 0 && x < keys.getWidth());
        x += beside * (x > w ? -w : w);
        touch(keys, MotionEvent.ACTION_DOWN, x);
        touch(keys, MotionEvent.ACTION_UP, x);
    }

    static StaffNote note(StaffExerciseFragment f) throws Exception {
        return ((List<StaffNote>) field(f.mDataBinding.staffView, "mNoteList")).get(0);
    }

    static int mark(StaffView staff) throws Exception {
        // The mark of the first note. The test sees 2 after a wrong key, 1 after the right one,
        // and 0 once 1000 ms have passed.
        return ((int[]) field(staff, "mMarks"))[0];
    }

    @Test
    public void staffCountsRightKeysPromptsWrongOnesAndKeepsSettings() throws Exception {
        StaffExerciseActivity a = open(StaffExerciseActivity.class);
        StaffExerciseFragment f = top(a, R.id.rootLayout);
        StaffView staff = f.mDataBinding.staffView;
        StaffNote note = note(f);
        assertTrue(!note.isLow && note.code >= StaffConst.HIGH_MIN && note.code <= StaffConst.HIGH_MAX);
        idle(2000);
        press(f.mDataBinding.keyboard, note.code, 1);
        assertEquals(2, mark(staff));
        idle(4900);
        // Prompting starts between 4900 and 5000 ms after the wrong key, not before.
        assertEquals(false, field(staff, "mPrompting"));
        idle(100);
        assertEquals(true, field(staff, "mPrompting"));
        // The right key ends the exercise: the count shows 1 and is stored under
        // key_exercise_count.
        press(f.mDataBinding.keyboard, note.code, 0);
        assertEquals("Exercises completed: 1", f.mDataBinding.tvCount.getText().toString());
        assertEquals(1, SPUtils.getInstance("staff").getInt("key_exercise_count"));
        idle(999);
        // The right-key mark lasts exactly 1000 ms: it is still set at 999 and cleared at 1000.
        assertEquals(1, mark(staff));
        idle(1);
        assertEquals(0, mark(staff));

        f.mDataBinding.ivSetting.performClick();
        ShadowLooper.idleMainLooper();
        StaffSettingFragment s = top(a, R.id.rootLayout);
        RecyclerView clefs = s.mDataBinding.categoryRecycler;
        // There are three clef choices. Row 1 stores LOW's ordinal, and selecting it deselects row
        // 0.
        assertEquals(3, clefs.getAdapter().getItemCount());
        row(clefs, 1).performClick();
        assertTrue(row(clefs, 1).isSelected() && !row(clefs, 0).isSelected());
        // The prompt switch starts on; one click turns it off and stores false.
        s.mDataBinding.swPrompt.performClick();
        assertEquals(StaffClefType.LOW.ordinal(), SPUtils.getInstance("staff").getInt("key_staff_type"));
        assertFalse(SPUtils.getInstance("staff").getBoolean("key_show_prompt"));
        s.mDataBinding.ivBack.performClick();
        ShadowLooper.idleMainLooper();
        f = top(a, R.id.rootLayout);
        assertTrue(note(f).isLow);
        f.mDataBinding.ivBack.performClick();
        assertTrue(a.isFinishing());
    }
}
