/*
 * Runs the splash and banner ad flows under Robolectric with providers whose ads fail, checking
 * that the splash hands over to its main screen once and that the banner slot is cleared.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adcore.AdProvider;
import splash.SplashAdProvider;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Uses the plain Activity class as the main screen so that the started intent can be matched
     * by class name.
     */
    public static class Splash extends ADBaseSplashActivity {
        @Override
        protected Class<? extends Activity> getMainActivityClass() {
            return Activity.class;
        }
    }

    /** The splash ad fails, which ends the splash once and opens the main screen; a failed banner leaves its slot empty. */
    @Test
    public void failedAdsEndTheSplashAndEmptyTheBanner() {
        SplashAdProvider.register(new HuaweiSplashAd(), "splash-unit");
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        // Before the looper runs, the content frame holds a single child.
        assertEquals(1, ((FrameLayout) splash.findViewById(android.R.id.content)).getChildCount());
        // Idling the main looper delivers the queued ad failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // No second start, so the failure did not end the splash twice.
        assertNull(shadowOf(splash).getNextStartedActivity());

        AdProvider.register(splash, new HuaweiAdProvider(), new AppConfigManager.ADConfig("app", "banner-unit"));
        FrameLayout slot = new FrameLayout(splash);
        AdProvider.showBanner(splash, slot);
        // The slot holds one view until the failure, delivered on idle, removes it.
        assertEquals(1, slot.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, slot.getChildCount());
    }
}
