/*
 * Robolectric tests drive the launch, the main screen's four bottom tabs, the home page's inner
 * tabs and lists, and the Mine page's rows. Each test starts ResServer in setUp and stops it in
 * tearDown, so anything set on it, such as a failed tag, lasts for one test only. Most tests go
 * through home, which builds HomeActivity, taps a bottom tab and runs the looper. They then check
 * the shown fragment with page, tap rows with click, and read each started screen once with
 * opened. waitFor and toast are borrowed from ContentListsTest, and list tests poll with waitFor
 * until their data has arrived.
 */
package app.ui.activity;

import static app.ui.activity.ContentListsTest.toast;
import static app.ui.activity.ContentListsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.splash.SplashView;
import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.ui.StaffExerciseActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.fragment.RecommendCallback;
import flc.ast.AboutActivity;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.SplashActivity;
import flc.ast.adapter.PianoScoreAdapter;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.MusicScoreFragment;
import flc.ast.fragment.PianoFragment;
import flc.ast.fragment.RecommendFragment;
import resserver.ResServer;
import stark.common.basic.event.EventStatProxy;

/** The launch, the main screen's pages and Mine's About, as the app's Application sets them up. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void setUp() throws Exception {
        // Paired with stop in tearDown, so every test gets its own server run.
        ResServer.start();
    }

    @After
    public void tearDown() {
        ResServer.stop();
    }

    private static HomeActivity home(int tab) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and can be found and clicked at once.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        // Advances the main looper's clock by 100 ms and runs what falls due, which lets the tab's
        // fragment switch and any short delayed posts finish before the caller looks at the page.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static Fragment page(HomeActivity activity) {
        // Whatever fragment sits in the page container is the page the bottom bar is showing, or
        // null if none has been attached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
    }

    private static String opened(Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue. Each start must
        // therefore be read exactly once and in order: a second read of the same start gets null
        // and fails on getComponent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so only rows
        // already on screen can be tapped this way.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The splash shows the Huawei splash ad, whose failure opens Home; a slot's banner fails and leaves it empty. */
    @Test
    public void launchEndsTheSplashOnTheFailedAdAndOpensHome() {
        // Only create() runs, not setup(), so the splash view can be checked before the looper
        // delivers the ad's result.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash ad view sits two levels down: first child of the content frame, then its
        // first child.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof SplashView);
        // Running the queued work delivers the ad's failure, which is what finishes the splash and
        // starts Home.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), opened(splash));

        HomeActivity home = home(R.id.tabHome);
        assertTrue(page(home) instanceof HomeFragment);
        ViewGroup slot = home.findViewById(R.id.bottomLayout);
        assertEquals(0, slot.getChildCount());
        // The bottom slot stays empty until statEvent5 is called with it. The banner is added at
        // once, and only the following looper run empties the slot again.
        EventStatProxy.getInstance().statEvent5(home, slot);
        assertTrue(slot.getChildAt(0) instanceof BannerView);
        ShadowLooper.idleMainLooper();
        assertEquals(0, slot.getChildCount());
    }

    private static void assertTabLook(TabLayout.Tab tab, boolean selected) {
        // getTypeface may be null. The null check below counts that as not bold instead of
        // throwing.
        Typeface typeface = ((TextView) tab.getCustomView().findViewById(R.id.tabText)).getTypeface();
        assertEquals(selected, typeface != null && typeface.getStyle() == Typeface.BOLD);
        // An unselected tab hides its indicator with INVISIBLE, not GONE, so this exact value is
        // checked.
        assertEquals(selected ? View.VISIBLE : View.INVISIBLE, tab.getCustomView().findViewById(R.id.tabIndicator).getVisibility());
    }

    @Test
    public void bottomBarAndHomeTabsSwitchThePages() {
        // The walk starts on Scores and visits every other bottom tab, so each switch away from a
        // different page is covered.
        HomeActivity activity = home(R.id.tabScores);
        assertTrue(page(activity) instanceof MusicScoreFragment);
        activity.findViewById(R.id.tabPiano).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page(activity) instanceof PianoFragment);
        activity.findViewById(R.id.tabMine).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page(activity) instanceof MineFragment);
        activity.findViewById(R.id.tabHome).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page(activity) instanceof HomeFragment);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTabLook(tabs.getTabAt(0), true);
        // Selecting a tab moves the pager to the same item. The pager's title for item 2 confirms
        // the page, not just the tab.
        tabs.getTabAt(2).select();
        assertEquals("Pictures", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertTabLook(tabs.getTabAt(2), true);
        assertTabLook(tabs.getTabAt(0), false);
        // The link works the other way too: moving the pager selects the matching tab and restyles
        // both tabs.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTabLook(tabs.getTabAt(1), true);
        assertTabLook(tabs.getTabAt(2), false);
    }

    @Test
    public void recommendShowsTheBannerVideosAndCoursesAndOpensThem() throws Exception {
        HomeActivity activity = home(R.id.tabHome);
        Banner banner = activity.findViewById(R.id.banner);
        LinearLayout dots = activity.findViewById(R.id.indicatorContainer);
        RecyclerView videos = activity.findViewById(R.id.videoRecyclerView);
        RecyclerView courses = activity.findViewById(R.id.hotCourseRecyclerView);
        // Polls until the banner has four real pages and both lists hold ten rows, since all three
        // fill from background requests.
        waitFor(() -> banner.getRealCount() == 4 && videos.getAdapter().getItemCount() == 10 && courses.getAdapter().getItemCount() == 10);
        // One dot per banner page.
        assertEquals(4, dots.getChildCount());

        // Stopping auto-play keeps the banner on the position that setCurrentItem sets, so the dot
        // check below is not racing an automatic turn.
        banner.stop();
        // The ViewPager2's first child is its internal RecyclerView. Tapping its rows taps the
        // banner pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Class<?>[] screens = {HotMusicActivity.class, PianoActivity.class, MusicLibraryActivity.class, PianoScoreActivity.class};
        // Pages 1, 2 and 3 come first and page 0 last, so every dot is selected once and the last
        // step wraps from page 3 back to 0.
        for (int real : new int[] {1, 2, 3, 0}) {
            // The banner loops: page i sits at position i + 1. Its dots follow a scroll.
            banner.setCurrentItem(real + 1);
            // One second of looper time lets the page-change callback swap the dot drawables.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (int d = 0; d < 4; d++) {
                int dot = d == real ? R.drawable.banner_dot_selected : R.drawable.banner_dot_normal;
                assertEquals(dot, shadowOf(((ImageView) dots.getChildAt(d)).getDrawable()).getCreatedFromResId());
            }
            // Taps the same looped position that was scrolled to. For example, real page 0 is at
            // position 1 and must open HotMusicActivity.
            click(pages, real + 1);
            assertEquals(screens[real].getName(), opened(activity));
        }

        click(videos, 0);
        assertEquals(SeeVideoActivity.class.getName(), opened(activity));
        // The tapped row's item is handed over through a static field on the opened screen, so the
        // static is read back to check which item was passed.
        assertEquals("Warm-up exercises", SeeVideoActivity.seeVideoBean.getName());
        click(courses, 0);
        assertEquals(SeePicActivity.class.getName(), opened(activity));
        assertEquals("Piano for beginners", SeePicActivity.seePicBean.getName());
    }

    @Test
    public void aFailedRecommendRequestShowsItsMessage() throws Exception {
        // Only the hot-course list ends up empty below, which ties this tag to that list's
        // request.
        ResServer.failTag("wjFL5ozZZs1");
        HomeActivity activity = home(R.id.tabHome);
        RecyclerView videos = activity.findViewById(R.id.videoRecyclerView);
        // Waits for both the single toast and a full video list, showing that one request's
        // failure does not stop the other.
        waitFor(() -> ShadowToast.shownToastCount() == 1 && videos.getAdapter().getItemCount() == 10);
        assertEquals("No resources for tag wjFL5ozZZs1", toast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.hotCourseRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void scoresTabPagesTheGridAndOpensItsScreens() throws Exception {
        HomeActivity activity = home(R.id.tabScores);
        RecyclerView songs = activity.findViewById(R.id.recommendRecyclerView);
        RecyclerView grid = activity.findViewById(R.id.pianoScoreRecyclerView);
        PianoScoreAdapter scores = (PianoScoreAdapter) grid.getAdapter();
        // The score grid shows eight scores per page.
        waitFor(() -> scores.getItemCount() == 8);
        assertEquals("Ode to Joy", scores.getItem(0).getName());
        // Next page replaces the grid's contents instead of appending: it still holds eight, now
        // starting with Jingle Bells.
        activity.findViewById(R.id.nextPageButton).performClick();
        waitFor(() -> scores.getItem(0).getName().equals("Jingle Bells"));
        assertEquals(8, scores.getItemCount());
        // Page 3 holds the last 4 of the 20 scores; the empty page 4 sends the grid back to page 1.
        activity.findViewById(R.id.nextPageButton).performClick();
        waitFor(() -> scores.getItemCount() == 4);
        activity.findViewById(R.id.nextPageButton).performClick();
        waitFor(() -> scores.getItemCount() == 8 && scores.getItem(0).getName().equals("Ode to Joy"));
        // A further press after the wrap shows page 2 again, so the wrap reset the page to 1.
        activity.findViewById(R.id.nextPageButton).performClick();
        waitFor(() -> scores.getItem(0).getName().equals("Jingle Bells"));

        assertEquals(8, songs.getAdapter().getItemCount());
        click(songs, 1);
        // Row 1 is tapped on purpose; the screen opened does not depend on the first row.
        assertEquals(PianoTrainActivity.class.getName(), opened(activity));
        // Buttons and screens are paired by index, and each start is read once, in order, by
        // opened.
        int[] buttons = {R.id.hotMusicButton, R.id.pianoScoreButton, R.id.musicLibraryButton};
        Class<?>[] screens = {HotMusicActivity.class, PianoScoreActivity.class, MusicLibraryActivity.class};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), opened(activity));
        }
    }

    @Test
    public void pianoTabOpensThePianoAndTrainsTheSongs() {
        HomeActivity activity = home(R.id.tabPiano);
        activity.findViewById(R.id.addButton).performClick();
        assertEquals(PianoActivity.class.getName(), opened(activity));
        RecyclerView songs = activity.findViewById(R.id.keyList);
        // The piano page lists eight songs, and a tapped song opens the training screen.
        assertEquals(8, songs.getAdapter().getItemCount());
        click(songs, 1);
        assertEquals(PianoTrainActivity.class.getName(), opened(activity));
    }

    @Test
    public void mineRowsOpenTheirScreensAndAboutShowsNameAndVersion() {
        HomeActivity activity = home(R.id.tabMine);
        // Rows and expected screens are paired by index. The last row opens AboutActivity, which
        // is then built on its own below.
        int[] rows = {R.id.collectionRow, R.id.loveMusicRow, R.id.freePlayRow, R.id.staffExerciseRow, R.id.aboutRow};
        Class<?>[] screens = {CollectionActivity.class, LoveMusicActivity.class, PianoFreeTrainActivity.class,
                StaffExerciseActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), opened(activity));
        }

        RecyclerView about = Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(R.id.aboutList);
        // Lets the About list fill and lay out, so getChildAt finds both rows.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(2, about.getAdapter().getItemCount());
        assertEquals("Piano", ((TextView) about.getChildAt(0).findViewById(R.id.tvItemAboutContent)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.getChildAt(1).findViewById(R.id.tvItemAboutContent)).getText().toString());
    }

    @Test
    public void bannerPositionsOutside0To3DoNothing() {
        HomeActivity activity = home(R.id.tabHome);
        // getFragmentList gives the home page's inner pages; index 0 is the recommend page.
        RecommendFragment recommend = (RecommendFragment) HomeFragment.getFragmentList((HomeFragment) page(activity)).get(0);
        RecommendCallback clicks = new RecommendCallback(recommend, 3);
        // Positions -1 and 4 lie just outside the four banner pages 0 to 3, and the null check
        // below shows that neither started a screen.
        clicks.OnBannerClick(null, -1);
        clicks.OnBannerClick(null, 4);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
