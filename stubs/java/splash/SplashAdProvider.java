// Stand-in for the maker's app framework: the splash ad provider base and its registry. Not the real library.
package splash;

import android.content.Context;
import android.widget.FrameLayout;

import launch.SplashCallback;
import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;

/** A splash ad network's adapter. The app registers one at start with its splash unit id. */
public abstract class SplashAdProvider {
    private static SplashAdProvider registered;
    private static String adId;

    public static void register(SplashAdProvider provider, String splashAdId) {
        registered = provider;
        adId = splashAdId;
    }

    /** Asks the registered provider for a splash ad in the container; with none, the splash ends at once. */
    public static void showSplash(ADBaseSplashActivity activity, FrameLayout container) {
        if (registered == null) {
            activity.onSplashEnd();
        } else {
            registered.loadSplashAd(activity, container, adId, activity);
        }
    }

    /** Stat events are only logged. */
    public static void reportSplashEvent(Context context, String result) {
        LogUtil.e("ID_AD_Splash: ", result);
    }

    public abstract void loadSplashAd(ADBaseSplashActivity activity, FrameLayout container, String adId, SplashCallback callback);
}
