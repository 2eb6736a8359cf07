// Stand-in for the maker's app framework: the ad provider base and its registry. Not the real library.
package adcore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;
import stark.common.core.appconfig.AppConfigManager;

/**
 * An ad network's adapter. The app registers one at start; the screens' ad slots then ask it for
 * banners through {@link #showBanner}.
 */
public abstract class AdProvider {
    private static AdProvider registered;

    protected AppConfigManager.ADConfig config;
    protected boolean isTest;

    /** Makes the provider the app's one and initialises it with the config. */
    public static void register(Context context, AdProvider provider, AppConfigManager.ADConfig config) {
        registered = provider;
        provider.init(context, config);
    }

    /** Asks the registered provider for a banner in the container; with none, the container stays as it is. */
    public static void showBanner(Activity activity, ViewGroup container) {
        if (registered != null) {
            registered.loadBannerAd(activity, registered.config.idBanner(), container, container.getWidth(), container.getHeight());
        }
    }

    public static void finishCallback(IEventStat.IStatEventCallback callback) {
        if (callback != null) {
            callback.onStatDone();
        }
    }

    /** Stat events are only logged. */
    public static void reportEvent(Context context, String eventId, String result) {
        LogUtil.e(eventId, ": ", result);
    }

    public abstract void init(Context context, AppConfigManager.ADConfig config);

    public abstract void loadBannerAd(Activity activity, String adId, ViewGroup container, float width, float height);

    public abstract void loadNativeAd(Activity activity, String adId, ViewGroup container, float width, float height, IEventStat.IStatEventCallback callback);

    public abstract void loadFullVideoAd(Activity activity, String adId, IEventStat.IStatEventCallback callback);

    public abstract void loadInterstitialAd(Activity activity, String adId, IEventStat.IStatEventCallback callback);

    public abstract void loadRewardAd(Activity activity, String adId, IEventStat.IStatEventCallback callback);
}
