/*
 * Drives the score details, picture and video viewer screens under Robolectric. Each test stores
 * its item in the screen's static bean field before building the activity, then checks what the
 * screen shows, clicks collect and share, and reads the collection lists back from
 * CollectionPrefs. setUp starts the local resource server, hands its base to ContentListsTest.base
 * before any bean is built, and clears the collection preferences, so every test starts with
 * nothing collected. tearDown stops the server again. Shared text is read back from the chooser
 * intent that the activity started.
 */
package app.ui.activity;

import static app.ui.activity.ContentListsTest.bean;
import static app.ui.activity.ContentListsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import flc.ast.R;
import flc.ast.util.CollectionPrefs;
import moe.codeest.enviews.ENPlayView;
import resserver.ResServer;
import stark.common.bean.StkResBean;

/** The score details, picture and video viewers: what they show, collect and share. */
@RunWith(RobolectricTestRunner.class)
public class ViewerScreensTest {

    @Before
    public void setUp() throws Exception {
        // The utility library needs the application before any screen that uses its helpers is
        // created.
        Utils.init(RuntimeEnvironment.getApplication());
        ContentListsTest.base = ResServer.start();
        // Without this, an item collected in an earlier test would make the collect button start
        // out selected.
        CollectionPrefs.prefs.clear();
    }

    @After
    public void tearDown() {
        ResServer.stop();
    }

    /** The text that the share button sent through the chooser. */
    private static String shared(Activity activity) {
        // getNextStartedActivity hands back the oldest started intent not yet taken, so any
        // earlier start (like the mail link in the picture test) must be taken before share is
        // read.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the text sits in that inner
        // intent's EXTRA_TEXT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Name, view count and the server's score image; collect is kept and shows selected when reopened, and off again after another tap. */
    @Test
    public void scoreDetailsShowTheScoreAndKeepTheCollection() throws Exception {
        StkResBean score = bean("Ode to Joy", "/res/score.png");
        // The field must be set before buildActivity, because setup() runs onCreate, which reads
        // it.
        PianoScoreDetailsActivity.pianoScoreDetailsBean = score;
        PianoScoreDetailsActivity activity = Robolectric.buildActivity(PianoScoreDetailsActivity.class).setup().get();
        assertEquals("Ode to Joy", ((TextView) activity.findViewById(R.id.tvScoreName)).getText().toString());
        // Only the format is checked, since the test does not fix the count itself.
        assertTrue(((TextView) activity.findViewById(R.id.tvScoreCount)).getText().toString().matches("\\d+ views"));
        ImageView image = activity.findViewById(R.id.ivScore);
        // The image arrives from the local server in the background, so waitFor polls until a
        // drawable is set.
        waitFor(() -> image.getDrawable() != null);
        View collect = activity.findViewById(R.id.ivScoreCollection);
        assertFalse(collect.isSelected());
        collect.performClick();
        assertTrue(collect.isSelected());
        activity.findViewById(R.id.ivScoreShare).performClick();
        assertEquals(score.getUrl(), shared(activity));

        // This fresh activity reads the same static bean, so its selected state can only come from
        // the stored collection, not from the first view.
        View reopened = Robolectric.buildActivity(PianoScoreDetailsActivity.class).setup().get().findViewById(R.id.ivScoreCollection);
        assertTrue(reopened.isSelected());
        reopened.performClick();
        // A third instance shows that the un-collect made on the second instance was stored as
        // well.
        assertFalse(Robolectric.buildActivity(PianoScoreDetailsActivity.class).setup().get().findViewById(R.id.ivScoreCollection).isSelected());
        assertTrue(CollectionPrefs.getPianoCollectionList().isEmpty());
    }

    /** Loads the item's page; http(s) links stay, other schemes go to another app; back walks the history first. */
    @Test
    public void picViewerLoadsThePageAndCollectsUnderThePictureKey() throws Exception {
        StkResBean pic = bean("Hand position", "/res/lesson.html");
        SeePicActivity.seePicBean = pic;
        SeePicActivity activity = Robolectric.buildActivity(SeePicActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The page loaded is the item's own URL.
        assertEquals(pic.getUrl(), shadow.getLastLoadedUrl());
        SeePicWebViewClient client = (SeePicWebViewClient) shadow.getWebViewClient();
        // Returning true means the client handles the link itself, here by loading it in the same
        // WebView, as the next assertion shows.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/next"));
        assertEquals("https://example.org/next", shadow.getLastLoadedUrl());
        // The return value is not checked here, only the view intent that the screen starts for
        // the non-http scheme.
        client.shouldOverrideUrlLoading(web, "mailto:teacher@example.org");
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("mailto:teacher@example.org", other.getDataString());

        activity.findViewById(R.id.ivSeeCollection).performClick();
        assertTrue(activity.findViewById(R.id.ivSeeCollection).isSelected());
        // Index 0 holds this item because setUp cleared the lists.
        assertEquals(pic, CollectionPrefs.getPicCollectionList().get(0));
        activity.findViewById(R.id.ivSeeShare).performClick();
        assertEquals(pic.getUrl(), shared(activity));

        // With history, back calls goBack exactly once and the screen stays open. Without it, back
        // finishes the activity.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches only the player's direct children and returns the first ENPlayView. It throws an
     * AssertionError when none is found, so a changed layout fails with a clear message.
     */
    private static ENPlayView playButton(StandardGSYVideoPlayer player) {
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof ENPlayView) {
                return (ENPlayView) player.getChildAt(i);
            }
        }
        throw new AssertionError("no play button");
    }

    /** Plays the item's video; collect is kept under the video key; share; fullscreen turns the screen; back pauses and leaves. */
    @Test
    public void videoViewerPlaysCollectsAndLeaves() throws Exception {
        StkResBean video = bean("Warm-up exercises", "/res/video.mp4");
        // ShadowMediaPlayer only plays a data source that has media info registered: a 60000 ms
        // duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        SeeVideoActivity.seeVideoBean = video;
        SeeVideoActivity activity = Robolectric.buildActivity(SeeVideoActivity.class).setup().get();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.videoPlayer);
        ENPlayView play = playButton(player);
        // The test takes fraction 0f as the playing state and 1f (after back) as paused.
        waitFor(() -> play.fraction == 0f);

        activity.findViewById(R.id.ivCollection).performClick();
        assertTrue(activity.findViewById(R.id.ivCollection).isSelected());
        assertEquals(video, CollectionPrefs.getVideoCollectionList().get(0));
        activity.findViewById(R.id.ivShare).performClick();
        assertEquals(video.getUrl(), shared(activity));

        // The first tap on fullscreen asks for landscape, and the second goes back to portrait.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        player.getBackButton().performClick();
        waitFor(() -> play.fraction == 1f);
        assertTrue(activity.isFinishing());
        // A new instance shows the video collection was stored, not only shown on the button.
        assertTrue(Robolectric.buildActivity(SeeVideoActivity.class).setup().get().findViewById(R.id.ivCollection).isSelected());
    }

    @Test
    public void aVideoThatCannotPlayShowsTheTipAndCloses() throws Exception {
        // No media info is registered for this URL, unlike in the test above, so the player cannot
        // play it.
        SeeVideoActivity.seeVideoBean = bean("Missing", "/res/missing.mp4");
        SeeVideoActivity activity = Robolectric.buildActivity(SeeVideoActivity.class).setup().get();
        // The close follows the playback error in the background, so the test polls for it.
        waitFor(activity::isFinishing);
        assertEquals("Video failed to play", ContentListsTest.toast());
    }
}
