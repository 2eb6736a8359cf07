/*
 * Robolectric tests cover the song list and its MIDI import, the music library, the hot songs and
 * the recordings list. setUp resets the import store's singleton by reflection and rebuilds
 * AudioRecorder, so each test, and a repeated setUp call, starts from what is stored on disk. row
 * scrolls, measures and lays out a list so that a row's holder exists. assertTrains checks the
 * training screen's static fields after a listen or practise tap. Recording tests write stub WAV
 * files into the record dir and register their durations with the media shadows before open builds
 * RecordListActivity and waits for the expected row count.
 */
package app.ui.activity;

import static app.ui.activity.ContentListsTest.toast;
import static app.ui.activity.ContentListsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.widget.PianoMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import flc.ast.R;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.dialog.RecordDialog;

/** The song list with its import, the music library, the hot songs and the recordings. */
@RunWith(RobolectricTestRunner.class)
public class SongAndRecordListsTest {
    /**
     * Set by open, and used by row(int) and menu.
     */
    RecordListActivity activity;
    /**
     * Served for picked names ending in .mid; any other name gets nine zero bytes.
     */
    static final byte[] MIDI = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96, 'M', 'T', 'r', 'k', 0, 0, 0, 4, 0, -1, 0x2F, 0};

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Without this reset the cached store would be reused, and the restart in the import test
        // could not show what was persisted.
        field(MidImportFileManager.class, "sInstance").set(null, null);
        AudioRecorder.sInstance = null;
        // wav and the recordings screen take the record dir from this fresh instance.
        AudioRecorder.getInstance().prepare();
    }

    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measure with zero specs, then lay out at 1000 by 2000. Without a layout pass after the
        // scroll, the holder below would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Listen or practise opens training at that song in that mode, with the list. */
    static void assertTrains(Activity activity, RecyclerView list, int position, int button, PianoMode mode) throws Exception {
        row(list, position).findViewById(button).performClick();
        assertEquals(PianoTrainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // assertSame requires the very list object held by the adapter, not an equal copy.
        assertSame(data(list), field(PianoTrainActivity.class, "pianoTrainList").get(null));
        // The boxed field is compared with the position autoboxed as an Integer.
        assertEquals(position, field(PianoTrainActivity.class, "pianoTrainCurrentPos").get(null));
        assertEquals(mode, field(PianoTrainActivity.class, "pianoTrainMode").get(null));
    }

    static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static Object data(RecyclerView list) {
        return ((HotMusicAdapter) list.getAdapter()).getData();
    }

    static int highlight(RecyclerView titles, int position) {
        // The selected title's background is a plain colour, read from its ColorDrawable.
        return ((ColorDrawable) row(titles, position).getBackground()).getColor();
    }

    @Test
    public void songListShowsEachTitlesSongsAndOpensTraining() throws Exception {
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        RecyclerView titles = activity.findViewById(R.id.titleRecycler);
        RecyclerView songs = activity.findViewById(R.id.libraryRecycler);
        // Six titles over a two-column song grid, opening on the hot songs.
        assertEquals(6, titles.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) songs.getLayoutManager()).getSpanCount());
        assertEquals(MidFileProvider.getHot(), data(songs));

        // Tapping title 2 highlights it and shows the classic songs.
        row(titles, 2).performClick();
        assertEquals(0xFF816FFF, highlight(titles, 2));
        assertEquals(MidFileProvider.getClassic(), data(songs));
        assertEquals(2131230807, icon(row(songs, 1), R.id.ivHotItemMusicState));
        assertTrains(activity, songs, 1, R.id.itemMusicListen, PianoMode.APPRECIATE);
        assertTrains(activity, songs, 3, R.id.itemMusicPractice, PianoMode.PRACTICE);
    }

    /** Picks files behind content uris in the import picker; waits for the tip. */
    static MusicListActivity pick(String... names) throws Exception {
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        activity.findViewById(R.id.importView).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker must ask for MIDI documents and allow several picks.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("audio/midi", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent result = new Intent();
        for (String name : names) {
            Uri uri = Uri.parse("content://picker/" + name);
            shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(name.endsWith(".mid") ? MIDI : new byte[9]));
            // One file comes back as the intent's data. Several come back as ClipData, created
            // with the first uri and extended with the rest.
            if (names.length == 1) {
                result.setData(uri);
            } else if (result.getClipData() == null) {
                result.setClipData(ClipData.newRawUri(null, uri));
            } else {
                result.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        // Delivers the picked files as if the picker returned OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Import successful", toast());
        return activity;
    }

    /** Long-presses a row and confirms a dialog that shows. */
    static void removeAt(RecyclerView list, int position) {
        // The latest dialog is compared by identity before and after the long-press, so only a
        // dialog the press opened gets confirmed.
        Object before = ShadowDialog.getLatestDialog();
        row(list, position).performLongClick();
        if (ShadowDialog.getLatestDialog() != before) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void importAddsThePickedSongsAndALongPressRemovesThem() throws Exception {
        MusicListActivity activity = pick("a.mid", "b.mid");
        RecyclerView titles = activity.findViewById(R.id.titleRecycler);
        RecyclerView songs = activity.findViewById(R.id.libraryRecycler);
        // After an import the list switches to title 5 and shows the imported songs in pick order.
        assertEquals(0xFF816FFF, highlight(titles, 5));
        assertEquals(2, songs.getAdapter().getItemCount());
        assertEquals("b.mid", text(row(songs, 1), R.id.tvItemHotAdapterName));
        setUp(); // a restart: the store reads what it kept
        // The rebuilt store reads back both imports.
        assertEquals(2, MidImportFileManager.getInstance().getFileBeanList().size());

        // Each removal shifts the next song to index 0.
        removeAt(songs, 0);
        removeAt(songs, 0);
        assertEquals(0, MidImportFileManager.getInstance().getFileBeanList().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());

        row(titles, 4).performClick();
        // Long-pressing a built-in song leaves its list as it was.
        removeAt(songs, 0);
        assertEquals(MidFileProvider.getMore(), data(songs));
    }

    /** A picked file that is not MIDI is skipped: nothing is added, the title stays. */
    @Test
    public void aPickedFileThatIsNotMidiIsSkipped() throws Exception {
        // The picker still reports success, but title 0 stays highlighted and nothing is stored.
        assertEquals(0xFF816FFF, highlight(pick("notes.txt").findViewById(R.id.titleRecycler), 0));
        assertEquals(0, MidImportFileManager.getInstance().getFileBeanList().size());
    }

    @Test
    public void musicLibraryAndHotSongsListTheirSongsAndOpenTraining() throws Exception {
        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class).setup().get();
        RecyclerView titles = library.findViewById(R.id.categoryRecycler);
        RecyclerView songs = library.findViewById(R.id.musicRecycler);
        // Four categories; category 3 shows the same songs as the song list's title 4.
        assertEquals(4, titles.getAdapter().getItemCount());
        row(titles, 3).performClick();
        assertEquals(0xFF816FFF, highlight(titles, 3));
        assertEquals(MidFileProvider.getMore(), data(songs));
        assertTrains(library, songs, 2, R.id.itemMusicListen, PianoMode.APPRECIATE);

        HotMusicActivity hot = Robolectric.buildActivity(HotMusicActivity.class).setup().get();
        songs = hot.findViewById(R.id.hotRecycler);
        assertEquals(MidFileProvider.getHot(), data(songs));
        assertTrains(hot, songs, 1, R.id.itemMusicPractice, PianoMode.PRACTICE);
    }

    /** A 3 s WAV file in the record dir, known to player and retriever. */
    File wav(String name, long modified) throws Exception {
        File file = new File(AudioRecorder.getInstance().getRecordDir(), name);
        // Only a 12-byte stub is written. Duration comes from the shadows below, and
        // setLastModified sets the list order.
        Files.write(file.toPath(), "RIFF\0\0\0\0WAVE".getBytes());
        file.setLastModified(modified);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        return file;
    }

    void open(int count) throws Exception {
        activity = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recordList);
        // With no files, the test waits for the empty view instead of a row count.
        waitFor(() -> count == 0 ? activity.findViewById(R.id.emptyView).isShown() : list.getAdapter().getItemCount() == count);
    }

    View row(int position) {
        return row(activity.findViewById(R.id.recordList), position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row; returns the rows' icons. */
    int[] play(int position) {
        row(position).findViewById(R.id.cl_play).performClick();
        ShadowLooper.idleMainLooper();
        // Only the first two rows' icons are returned.
        return new int[]{icon(row(0), R.id.ivPlayRecordList), icon(row(1), R.id.ivPlayRecordList)};
    }

    void menu(int position, int item) {
        row(position).findViewById(R.id.iv_more).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    /** Newest first (not by name), with name, date and duration; none shows the empty text. */
    @Test
    public void recordingsAreListedNewestFirstWithNameDateAndDuration() throws Exception {
        open(0);
        long now = System.currentTimeMillis();
        // Modification times make b newest, then c, then a, so the expected order is bca, not
        // alphabetical.
        wav("a.wav", now - 2_000_000);
        wav("b.wav", now);
        wav("c.wav", now - 1_000_000);
        open(3);
        for (int i = 0; i < 3; i++) {
            assertEquals("bca".charAt(i) + ".wav", text(row(i), R.id.tvRecordName));
        }
        // Row 1 is c, so its date is c's modification time in this format.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now - 1_000_000), text(row(1), R.id.tvRecordTime));
        // 3000 ms shows as /00:03.
        assertEquals("/00:03", text(row(1), R.id.tvRecordDuration));
        assertFalse(activity.findViewById(R.id.emptyView).isShown());
    }

    @Test
    public void tappingARowPlaysPausesResumesAndAnotherStopsIt() throws Exception {
        wav("a.wav", 1000);
        wav("b.wav", 2000);
        open(2);
        // The first tap starts playing and shows the bfzt icon.
        assertEquals(R.drawable.bfzt, play(0)[0]);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        SeekBar bar = row(0).findViewById(R.id.seekBarRecordPlay);
        assertTrue(bar.isShown());
        assertEquals(3000, bar.getMax());
        // After one second of looper time, progress lies between 1000 and 1999 of the 3000 ms.
        assertTrue(bar.getProgress() >= 1000 && bar.getProgress() < 2000);
        assertEquals("00:01", text(row(0), R.id.tvPlayDuration));

        // A tap on the playing row pauses it, and the next tap resumes it.
        assertEquals(R.drawable.bfan, play(0)[0]);
        assertEquals(R.drawable.bfzt, play(0)[0]);
        // Tapping the other row stops the first, which goes back to bfan.
        assertArrayEquals(new int[]{R.drawable.bfan, R.drawable.bfzt}, play(1));
    }

    @Test
    public void theMenuPutsInLibrarySharesAndDeletes() throws Exception {
        File a = wav("a.wav", 1000);
        wav("b.wav", 2000);
        open(2);
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Robolectric's media store file can't close on JDK 17: its first row gets this stream
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), copy);
        // Row 1 is a.wav, the older file; entry 0 copies it to the music library.
        menu(1, 0);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Saved to your music library", toast());
        assertEquals("Music", shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Audio.Media.RELATIVE_PATH));
        // The whole file went through the registered stream.
        assertEquals(a.length(), copy.size());

        // Entry 2 shares the file through a chooser.
        menu(1, 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("/a.wav"));

        // Entry 3 deletes the file and its row, leaving one.
        menu(1, 3);
        assertFalse(a.exists());
        assertEquals(1, ((RecyclerView) row(0).getParent()).getAdapter().getItemCount());
    }

    /** A taken name shows the clash tip and keeps the dialog; a new name renames file and row; the same name closes. */
    @Test
    public void renameRenamesTheFileAndRefusesATakenName() throws Exception {
        File a = wav("a.wav", 1000);
        wav("b.wav", 2000);
        open(2);
        // Entry 1 opens the rename dialog for a.wav.
        menu(1, 1);
        RecordDialog dialog = (RecordDialog) ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(R.id.inputText);
        input.setText("b");
        dialog.findViewById(R.id.confirmButton).performClick();
        assertEquals("A file with this name already exists", toast());
        assertTrue(dialog.isShowing());

        input.setText("song");
        dialog.findViewById(R.id.confirmButton).performClick();
        // The rename completes off the click, so the test waits for the dialog to close.
        waitFor(() -> !dialog.isShowing());
        assertFalse(a.exists());
        assertTrue(new File(a.getParent(), "song.wav").exists());
        assertEquals("song.wav", text(row(1), R.id.tvRecordName));

        menu(1, 1);
        // Confirming the unchanged name just closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a file gone from the disk can't be renamed: its row and the dialog stay as they were
        assertTrue(new File(a.getParent(), "b.wav").delete());
        menu(0, 1);
        RecordDialog failed = (RecordDialog) ShadowDialog.getLatestDialog();
        ((TextView) failed.findViewById(R.id.inputText)).setText("gone");
        failed.findViewById(R.id.confirmButton).performClick();
        // Gives the failed rename time to finish before the looper runs, so the checks below see
        // its result.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(failed.isShowing());
        assertEquals("b.wav", text(row(0), R.id.tvRecordName));
    }
}
