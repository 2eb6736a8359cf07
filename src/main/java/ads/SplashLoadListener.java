/*
 * Relays HMS splash load events to the launch flow. Both dismissal and a load failure call
 * onSplashEnd, and a failure reports error first. A successful load only reports success, leaving
 * the splash to end on dismissal.
 */
package ads;

import com.huawei.hms.ads.splash.SplashView;

import launch.SplashCallback;
import splash.SplashAdProvider;
import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;
import app.common.CommonUtils;

public final class SplashLoadListener extends SplashView.SplashAdLoadListener {
    public final HuaweiSplashAd splashAd;
    public final ADBaseSplashActivity activity;
    public final SplashCallback callback;

    public SplashLoadListener(HuaweiSplashAd huaweiSplashAd, ADBaseSplashActivity activity, SplashCallback splashCallback) {
        this.splashAd = huaweiSplashAd;
        this.activity = activity;
        this.callback = splashCallback;
    }

    @Override // com.huawei.hms.ads.splash.SplashView.SplashAdLoadListener
    public final void onAdDismissed() {
        super.onAdDismissed();
        this.callback.onSplashEnd();
    }

    @Override // com.huawei.hms.ads.splash.SplashView.SplashAdLoadListener
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        LogUtil.e(CommonUtils.concatIntString(i, "onAdFailedToLoad: "));
        SplashAdProvider.reportSplashEvent(this.activity, "error");
        // Ending here lets the launch flow continue without an ad when loading fails.
        this.callback.onSplashEnd();
    }

    @Override // com.huawei.hms.ads.splash.SplashView.SplashAdLoadListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        // No onSplashEnd here: the ad is now showing, and the flow resumes in onAdDismissed.
        SplashAdProvider.reportSplashEvent(this.activity, "success");
    }
}
