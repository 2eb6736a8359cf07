/*
 * Checks each family of list rows by binding it for real. show puts an adapter in a RecyclerView
 * and lays it out at 1080 by 2400 px, so the layout manager creates and binds a view holder for
 * each row that fits. row, text and image then read those rows by adapter position. Each test sets
 * the adapter's own fields before show, because binding happens during its layout. image reports
 * which drawable resource an ImageView shows through Robolectric's shadow, so drawables are
 * compared as resource ids.
 */
package ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.ui.PianoRecFileAdapter;
import com.valtaza.piano.lib.ui.PianoSongCategoryAdapter;
import com.valtaza.piano.lib.ui.StaffClefAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import flc.ast.R;
import flc.ast.adapter.HotCourseAdapter;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.adapter.RecordListAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.bean.StkResBean;

/**
 * Each row family shown through its real adapter and provider in a laid-out RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemRowsTest {

    /**
     * One Application serves every view the tests build.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void songRowShowsNameAndCategoryIconByPosition() {
        HotMusicAdapter adapter = new HotMusicAdapter();
        // Icons are picked by row position, so row 1 gets the second icon.
        adapter.iconList = Arrays.asList(R.drawable.cover_01, R.drawable.cover_02);
        adapter.setList(Arrays.asList(song("Ode"), song("Minuet")));
        View row = row(show(adapter), 1);
        assertEquals("Minuet", text(row, R.id.tvItemHotAdapterName));
        assertEquals(R.drawable.cover_02, image(row, R.id.ivHotItemMusicState));
        // With icons set, the picture slot shows the fixed music image.
        assertEquals(R.drawable.stk_music_image, image(row, R.id.ivHotMusicItemPicture));

        HotMusicAdapter plain = new HotMusicAdapter();
        plain.setList(Arrays.asList(song("Ode")));
        // Without iconList, the picture slot falls back to the shaped background and the state
        // icon is hidden.
        row = row(show(plain), 0);
        assertEquals(R.drawable.shape_image_bg, image(row, R.id.ivHotMusicItemPicture));
        assertEquals(View.GONE, row.findViewById(R.id.ivHotItemMusicState).getVisibility());
    }

    @Test
    public void titleRowIsBoldOnHighlightWhenSelected() {
        MusicTitleAdapter adapter = new MusicTitleAdapter();
        // Set before show, so the binding during layout already sees it.
        adapter.selectedPosition = 1;
        adapter.setList(Arrays.asList("Hot", "Classic"));
        RecyclerView list = show(adapter);
        TextView selected = row(list, 1).findViewById(R.id.tvItemTitle);
        TextView other = row(list, 0).findViewById(R.id.tvItemTitle);
        assertEquals("Classic", selected.getText().toString());
        assertEquals(Typeface.BOLD, selected.getTypeface().getStyle());
        // The selected title gets this solid colour as its background, and the others get the
        // translucent white checked below.
        assertEquals(Color.parseColor("#816FFF"), ((ColorDrawable) selected.getBackground()).getColor());
        // An unselected title may have no typeface at all, so null counts as not bold.
        assertFalse(other.getTypeface() != null && other.getTypeface().isBold());
        assertEquals(Color.parseColor("#45FFFFFF"), ((ColorDrawable) other.getBackground()).getColor());
    }

    @Test
    public void recordingRowShowsDateOrPlayedTimeWhenSelected() {
        RecordListAdapter adapter = new RecordListAdapter();
        // Both values are in milliseconds; playTime 65000 is 65 s, which the selected row shows as
        // 01:05.
        adapter.playTime = 65000;
        adapter.totalTime = 125000;
        AudioBean idle = audio("take1.wav", false);
        adapter.setList(Arrays.asList(idle, audio("take2.wav", true)));
        RecyclerView list = show(adapter);

        View row = row(list, 0);
        assertEquals("take1.wav", text(row, R.id.tvRecordName));
        // dateModified is in seconds while Date takes milliseconds, and the expected text is
        // formatted in the JVM's default zone, as the row is.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(idle.getDateModified() * 1000L));
        assertEquals(date, text(row, R.id.tvRecordTime));
        // minutes run on past the hour, whatever the time zone
        assertEquals("/62:05", text(row, R.id.tvRecordDuration));
        // An unselected row hides the seek bar and shows the bfan icon.
        assertEquals(View.GONE, row.findViewById(R.id.llSeekBar).getVisibility());
        assertEquals(R.drawable.bfan, image(row, R.id.ivPlayRecordList));

        row = row(list, 1);
        // The selected row swaps its date for the seek bar and the played time, and shows a
        // different icon.
        assertEquals(View.GONE, row.findViewById(R.id.tvRecordTime).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.llSeekBar).getVisibility());
        assertEquals("01:05", text(row, R.id.tvPlayDuration));
        assertEquals(R.drawable.bfzt, image(row, R.id.ivPlayRecordList));
    }

    @Test
    public void resourceRowShowsThumbnailNameAndHeat() throws Exception {
        HotCourseAdapter adapter = new HotCourseAdapter();
        // An android.resource URI lets the image loader resolve the thumbnail from the app's own
        // drawables.
        String thumb = "android.resource://" + app.getPackageName() + "/" + R.drawable.cover_03;
        adapter.setList(Arrays.asList(GsonUtils.fromJson(
                "{\"name\":\"Scales\",\"thumbUrl\":\"" + thumb + "\",\"url\":\"http://x/1\"}", StkResBean.class)));
        View row = row(show(adapter), 0);
        assertEquals("Scales", text(row, R.id.tvHotMusicItemName));
        String heat = text(row, R.id.tvHotMusicItemTime);
        // Only the form of the text and its 800 to 5000 range are checked, not a fixed count.
        assertTrue(heat, heat.matches("\\d+ plays"));
        int plays = Integer.parseInt(heat.split(" ")[0]);
        assertTrue(heat, plays >= 800 && plays <= 5000);
        ImageView thumbView = row.findViewById(R.id.ivHotMusicItemPic);
        // The thumbnail arrives asynchronously. Each round runs whatever was posted to the main
        // looper and then sleeps 50 ms, for up to 100 rounds (about 5 s), until the drawable is
        // set.
        for (int i = 0; i < 100 && thumbView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(thumbView.getDrawable());
    }

    @Test
    public void clefRowIsTickedWhenItIsTheChosenClef() {
        Utils.init(app);
        StaffClefAdapter adapter = new StaffClefAdapter();
        // Rows follow the enum order, so a clef's ordinal is its position.
        adapter.setNewInstance(Arrays.asList(StaffClefType.values()));
        RecyclerView list = show(adapter);
        View high = row(list, StaffClefType.HIGH.ordinal());
        View low = row(list, StaffClefType.LOW.ordinal());
        assertEquals("Treble clef", text(high, R.id.tvHotMusicItemTitle));
        assertEquals(R.drawable.zxpp_gif, image(high, R.id.ivPianoSheetClefIcon));
        assertEquals(R.drawable.zxpp_dif, image(low, R.id.ivPianoSheetClefIcon));
        // The test chooses no clef, yet HIGH comes out as the chosen one: selected, with its tick
        // visible.
        assertTrue(high.isSelected());
        assertEquals(View.VISIBLE, high.findViewById(R.id.ivPianoSheetClefSelect).getVisibility());
        assertFalse(low.isSelected());
        // The tick on an unchosen row is INVISIBLE rather than GONE, so it keeps its room in the
        // row.
        assertEquals(View.INVISIBLE, low.findViewById(R.id.ivPianoSheetClefSelect).getVisibility());
    }

    @Test
    public void pianoRecordingRowShowsPauseWhilePlaying() throws Exception {
        // Real files are used so that lastModified gives a time for the row.
        File playing = File.createTempFile("song", ".wav");
        File other = File.createTempFile("tune", ".wav");
        PianoRecFileAdapter adapter = new PianoRecFileAdapter();
        adapter.playing = true;
        // Rows are matched against this file, and File equality compares paths.
        adapter.playingFile = playing;
        adapter.setList(Arrays.asList(playing, other));
        RecyclerView list = show(adapter);
        View row = row(list, 0);
        // The shown name drops the .wav extension.
        assertEquals(playing.getName().replace(".wav", ""), text(row, R.id.tvItemMusicName));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(playing.lastModified())),
                text(row, R.id.tvItemMusicTime));
        // The playing file shows zxp_zt, while the other file shows zxp_bf.
        assertEquals(R.drawable.zxp_zt, image(row, R.id.iv_play));
        assertEquals(R.drawable.zxp_bf, image(row(list, 1), R.id.iv_play));
    }

    @Test
    public void categoryRowIsSelectedAtTheSelectedPosition() {
        PianoSongCategoryAdapter adapter = new PianoSongCategoryAdapter();
        // Only the row at this position is marked selected.
        adapter.selectedPosition = 1;
        adapter.setList(Arrays.asList("Classic", "Dance", "More"));
        RecyclerView list = show(adapter);
        assertEquals("Dance", text(row(list, 1), R.id.tvHotMusicItemTitle));
        assertTrue(row(list, 1).isSelected());
        assertFalse(row(list, 0).isSelected());
        assertFalse(row(list, 2).isSelected());
    }

    @Test
    public void aboutRowHidesDividerOnLastItem() {
        DefAboutItemAdapter adapter = new DefAboutItemAdapter();
        adapter.setList(Arrays.asList(new AboutItem("Piano"), new AboutItem("Version 1.0")));
        RecyclerView list = show(adapter);
        assertEquals("Version 1.0", text(row(list, 1), R.id.tvItemAboutContent));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.vDeAboutItemLine).getVisibility());
        // The last row's divider is INVISIBLE, while the earlier row's stays VISIBLE.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.vDeAboutItemLine).getVisibility());
    }

    private RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        // Exact specs fix the list at 1080 by 2400 px, and only rows laid out within that height
        // get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, which makes
        // this call throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int image(View row, int id) {
        // Robolectric's shadow keeps the resource id that the drawable was loaded from.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static MidFileBean song(String name) {
        // Only the file name is set; every other field keeps its default.
        MidFileBean bean = new MidFileBean();
        bean.setFileName(name);
        return bean;
    }

    private static AudioBean audio(String name, boolean selected) {
        AudioBean bean = new AudioBean();
        bean.setName(name);
        bean.setDuration(3725000);
        bean.setDateModified(1700000000L);
        bean.setSelected(selected);
        return bean;
    }
}
