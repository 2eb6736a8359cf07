/*
 * Shows an HMS splash ad inside the splash activity's container. The SplashView is created and
 * attached full-size, then loaded with a fixed test ID when the shared AdConfigHolder is in test
 * mode. SplashLoadListener reports the outcome and ends the splash through the SplashCallback.
 */
package ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

import launch.SplashCallback;
import splash.SplashAdProvider;
import stark.common.core.splash.ADBaseSplashActivity;

public final class HuaweiSplashAd extends SplashAdProvider {
    @Override // splash.SplashAdProvider
    public final void loadSplashAd(ADBaseSplashActivity activity, FrameLayout frameLayout, String str, SplashCallback splashCallback) {
        SplashView splashView = new SplashView(activity);
        // A finishing activity gets no view attached, but the load below still runs.
        if (!activity.isFinishing()) {
            frameLayout.removeAllViews();
            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.addView(splashView);
        }
        AdParam build = new AdParam.Builder().build();
        if (AdConfigHolder.instance.isTest) {
            str = "testq6zq98hecj";
        }
        // landscape loads orientation 0, everything else 1
        splashView.load(str, activity.getResources().getConfiguration().orientation == 2 ? 0 : 1, build, new SplashLoadListener(this, activity, splashCallback));
    }
}
