/*
 * Robolectric tests that drive the video, picture and score lists against a local resource server
 * and the collection screens against stored preferences. Each test starts a fresh server with
 * empty collections, then polls the main looper until network answers land, since they arrive on
 * another thread. The list tests page forward, refresh back and tap a row, then check which screen
 * opened and which bean it got through a static field; the failure test checks the toast and list
 * size; the collection tests remove an item in its viewer and check the list on resume.
 */
package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import flc.ast.R;
import flc.ast.fragment.PicFragment;
import flc.ast.fragment.VideoFragment;
import flc.ast.util.CollectionPrefs;
import resserver.ResServer;
import stark.common.bean.StkResBean;

/** The paged lists from the resource server and the collection screens. */
@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {
    /**
     * Base URL of the running server, reset in each setUp and read by bean to build item links.
     */
    static String base;

    @Before
    public void setUp() throws Exception {
        // The utility library needs the application before ToastUtils and its other helpers work.
        Utils.init(RuntimeEnvironment.getApplication());
        base = ResServer.start();
        // Cleared so that collections left by an earlier test do not show.
        CollectionPrefs.prefs.clear();
    }

    @After
    public void tearDown() {
        ResServer.stop();
    }

    /** Idles the main looper, moving its clock on, until the condition holds (network answers come from another thread). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each moving the looper clock 50 ms and sleeping 10 ms of real time;
        // the assert then fails if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static StkResBean bean(String name, String path) {
        // Single-quoted JSON, which Gson reads leniently; both links point at the local server.
        return new Gson().fromJson("{'name':'" + name + "','thumbUrl':'" + base + "/res/pic.png','url':'" + base + path + "'}", StkResBean.class);
    }

    static void waitIdle(SmartRefreshLayout layout) throws InterruptedException {
        // None means no refresh or load is running.
        waitFor(() -> layout.getState() == RefreshState.None);
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views and first request exist on return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Page 1 shows on open, loading more appends page 2, pulling refreshes back to page 1; then the item is tapped. */
    private static void pageThroughAndTap(Activity activity, int item) throws InterruptedException {
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        // The list is the refresh layout's first child.
        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        // Counts of 10 and 20 show pages of ten; falling back to 10 after refresh shows the list
        // was replaced, not appended.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Each step waits for the layout to settle before the next one starts.
        waitIdle(layout);
        layout.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        waitIdle(layout);
        layout.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    private static String opened(Activity activity) {
        // Takes the next started intent off the shadow's queue and returns its target class name.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void videoTabPagesAndOpensThePlayer() throws Exception {
        AppCompatActivity activity = host(new VideoFragment());
        pageThroughAndTap(activity, 1);
        assertEquals(SeeVideoActivity.class.getName(), opened(activity));
        // The tapped bean reaches the player through a static field.
        assertEquals("Five-finger pattern", SeeVideoActivity.seeVideoBean.getName());
    }

    @Test
    public void picTabPagesAndOpensTheViewer() throws Exception {
        AppCompatActivity activity = host(new PicFragment());
        pageThroughAndTap(activity, 0);
        assertEquals(SeePicActivity.class.getName(), opened(activity));
        assertEquals("Sitting at the piano", SeePicActivity.seePicBean.getName());
    }

    @Test
    public void pianoScoresPageAndOpenTheDetails() throws Exception {
        PianoScoreActivity activity = Robolectric.buildActivity(PianoScoreActivity.class).setup().get();
        pageThroughAndTap(activity, 0);
        assertEquals(PianoScoreDetailsActivity.class.getName(), opened(activity));
        assertEquals("Ode to Joy", PianoScoreDetailsActivity.pianoScoreDetailsBean.getName());
    }

    /** A failed page shows the server's message and still ends the refresh, or the load, keeping the list. */
    @Test
    public void aFailedPageStillEndsTheRefreshOrLoad() throws Exception {
        // From here the server fails requests for this tag, so the first load shows its message
        // and leaves the list empty.
        ResServer.failTag("zvysl5LyQjz");
        PianoScoreActivity activity = Robolectric.buildActivity(PianoScoreActivity.class).setup().get();
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        RecyclerView list = activity.findViewById(R.id.scoreRecycler);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("No resources for tag zvysl5LyQjz", toast());
        waitIdle(layout);
        assertEquals(0, list.getAdapter().getItemCount());

        // A restarted server serves the tag again, and the refresh fills ten rows.
        ResServer.stop();
        base = ResServer.start();
        layout.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        waitIdle(layout);
        // Failing again before loading more gives a second toast and keeps the ten rows.
        ResServer.failTag("zvysl5LyQjz");
        layout.autoLoadMore();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        waitIdle(layout);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** The video tab comes first; an empty tab shows nothing; an item opens its viewer; returning shows what changed there. */
    @Test
    public void collectionsListTheCollectedItems() throws Exception {
        StkResBean first = bean("First", "/res/lesson.html");
        // Two pictures are stored under the picture key and no videos, so the selected video tab
        // shows no list.
        CollectionPrefs.prefs.put("key_pic_collection_list", new Gson().toJson(Arrays.asList(first, bean("Second", "/res/lesson.html"))));
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        CollectionActivity activity = controller.get();
        RecyclerView videos = activity.findViewById(R.id.videoRecycler);
        RecyclerView pics = activity.findViewById(R.id.picRecycler);
        assertEquals(View.GONE, videos.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videoIndicator).getVisibility());

        // Switching tabs keeps the video list hidden and fills the picture list.
        activity.findViewById(R.id.picTab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, videos.getVisibility());
        assertEquals(2, pics.getAdapter().getItemCount());
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SeePicActivity.class.getName(), opened(activity));
        // The first stored item is handed to the viewer.
        assertEquals(first, SeePicActivity.seePicBean);

        // The list pauses while a viewer for that bean presses its collection button on the
        // already collected item, and resuming reloads the list with one item left.
        controller.pause();
        SeePicActivity viewer = Robolectric.buildActivity(SeePicActivity.class).setup().get();
        viewer.findViewById(R.id.ivSeeCollection).performClick();
        controller.resume();
        assertEquals(1, pics.getAdapter().getItemCount());
    }

    @Test
    public void myScoresListTheCollectedScores() throws Exception {
        // Two scores are stored under the score key; tapping row 1 opens the second, B.
        CollectionPrefs.prefs.put("key_piano_collection_list", new Gson().toJson(Arrays.asList(bean("A", "/res/score.png"), bean("B", "/res/score.png"))));
        ActivityController<LoveMusicActivity> controller = Robolectric.buildActivity(LoveMusicActivity.class).setup();
        Activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.loveRecycler);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(PianoScoreDetailsActivity.class.getName(), opened(activity));
        assertEquals("B", PianoScoreDetailsActivity.pianoScoreDetailsBean.getName());

        controller.pause();
        // Pressing the collection button on the details screen for B removes it, so the resumed
        // list shows one.
        Robolectric.buildActivity(PianoScoreDetailsActivity.class).setup().get().findViewById(R.id.ivScoreCollection).performClick();
        controller.resume();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
