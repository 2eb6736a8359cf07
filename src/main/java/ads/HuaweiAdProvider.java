/*
 * Plugs the HMS Ads SDK into the AdProvider contract. init stores the config and starts HwAds.
 * Every load method then builds the matching SDK object, swaps in a fixed test ad ID when isTest
 * is set, loads it with an empty AdParam and hands the results to a listener class. Full-video and
 * interstitial both use InterstitialAd and differ only in the event tag given to
 * InterstitialAdListener, which shows the ad as soon as it loads. Reward ads go through
 * RewardAdLoader, which shows the ad on load and passes playback events to RewardAdCallback.
 * Native ads are not loaded.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.RewardAd;

import adcore.AdProvider;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;
import stark.common.core.appconfig.AppConfigManager;

public final class HuaweiAdProvider extends AdProvider {

    @Override // adcore.AdProvider
    public final void init(Context context, AppConfigManager.ADConfig adConfig) {
        this.config = adConfig;
        HwAds.init(context);
        // Logs the configured app ID, or a fixed literal when isTest is set.
        LogUtil.e("init ret = ", this.isTest ? "YOUR_APP_ID" : adConfig.idApp());
    }

    @Override // adcore.AdProvider
    public final void loadBannerAd(Activity activity, String str, ViewGroup viewGroup, float width, float height) {
        if (this.isTest) {
            str = "testw6vs28auh3";
        }
        BannerView bannerView = new BannerView(activity);
        bannerView.setAdId(str);
        // The banner size is fixed at BANNER_SIZE_360_57.
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // Clearing the container first means repeated calls replace the previous banner instead of
        // stacking a second one beside it.
        viewGroup.removeAllViews();
        viewGroup.addView(bannerView);
        bannerView.setAdListener(new BannerAdListener(viewGroup));
        bannerView.loadAd(new AdParam.Builder().build());
    }

    @Override // adcore.AdProvider
    public final void loadNativeAd(Activity activity, String str, ViewGroup viewGroup, float width, float height, IEventStat.IStatEventCallback callback) {
    }

    @Override // adcore.AdProvider
    public final void loadFullVideoAd(Activity activity, String str, IEventStat.IStatEventCallback callback) {
        if (this.isTest) {
            str = "testb4znbuh3n2";
        }
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(str);
        interstitialAd.loadAd(new AdParam.Builder().build());
        // The listener shows the ad once it loads and reports events under ID_AD_FullVideo, which
        // is the only thing that sets this path apart from loadInterstitialAd.
        interstitialAd.setAdListener(new InterstitialAdListener(this, interstitialAd, activity, "ID_AD_FullVideo", callback));
    }

    @Override // adcore.AdProvider
    public final void loadInterstitialAd(Activity activity, String str, IEventStat.IStatEventCallback callback) {
        if (this.isTest) {
            str = "testb4znbuh3n2";
        }
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(str);
        interstitialAd.loadAd(new AdParam.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener(this, interstitialAd, activity, "ID_AD_Interstitial", callback));
    }

    @Override // adcore.AdProvider
    public final void loadRewardAd(Activity activity, String str, IEventStat.IStatEventCallback callback) {
        if (this.isTest) {
            str = "testx9dtjwj8hp";
        }
        RewardAd rewardAd = new RewardAd(activity, str);
        // RewardAdLoader receives the load result and shows the ad on success, so no separate show
        // call is made here.
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoader(this, activity, callback, rewardAd));
    }
}
