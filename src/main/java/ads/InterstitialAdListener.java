/*
 * Drives one interstitial from load to close. The ad is shown as soon as it loads. Opening is
 * reported as success and failure as error under the stored event tag. The caller's callback is
 * finished on close or on failure, so the caller's flow continues either way.
 */
package ads;

import android.app.Activity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.InterstitialAd;

import adcore.AdProvider;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;

public final class InterstitialAdListener extends AdListener {
    public final HuaweiAdProvider provider;
    public final InterstitialAd ad;
    public final Activity activity;
    /**
     * Holds the event tag given by HuaweiAdProvider, ID_AD_FullVideo or ID_AD_Interstitial, not
     * the SDK ad unit ID; it is only passed to reportEvent.
     */
    public final String adId;
    public final IEventStat.IStatEventCallback callback;

    public InterstitialAdListener(HuaweiAdProvider huaweiAdProvider, InterstitialAd interstitialAd, Activity activity, String str, IEventStat.IStatEventCallback callback) {
        this.provider = huaweiAdProvider;
        this.ad = interstitialAd;
        this.activity = activity;
        this.adId = str;
        this.callback = callback;
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
        HuaweiAdProvider huaweiAdProvider = this.provider;
        huaweiAdProvider.getClass();
        AdProvider.finishCallback(this.callback);
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdFailed(int i) {
        super.onAdFailed(i);
        HuaweiAdProvider huaweiAdProvider = this.provider;
        huaweiAdProvider.getClass();
        AdProvider.reportEvent(this.activity, this.adId, "error");
        // Finishing on failure as well as on close lets the caller continue when no ad is shown.
        AdProvider.finishCallback(this.callback);
        LogUtil.e("onAdFailed: showInterstitialAd " + i);
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Showing from the load callback is what puts the ad on screen; the provider never calls
        // show itself.
        this.ad.show(this.activity);
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdOpened() {
        super.onAdOpened();
        HuaweiAdProvider huaweiAdProvider = this.provider;
        huaweiAdProvider.getClass();
        AdProvider.reportEvent(this.activity, this.adId, "success");
    }
}
