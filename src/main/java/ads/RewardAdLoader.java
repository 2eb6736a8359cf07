/*
 * Receives the result of loading one RewardAd. A successful load shows the ad right away with a
 * RewardAdCallback built around this loader, which then reads these fields. A failed load reports
 * error under ID_AD_Rewarded, finishes the caller's callback and logs the SDK error code.
 */
package ads;

import android.app.Activity;

import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;

import adcore.AdProvider;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;

public final class RewardAdLoader extends RewardAdLoadListener {
    public final HuaweiAdProvider provider;
    public final Activity activity;
    public final IEventStat.IStatEventCallback callback;
    public final RewardAd ad;

    public RewardAdLoader(HuaweiAdProvider huaweiAdProvider, Activity activity, IEventStat.IStatEventCallback callback, RewardAd rewardAd) {
        this.provider = huaweiAdProvider;
        this.activity = activity;
        this.callback = callback;
        this.ad = rewardAd;
    }

    @Override // com.huawei.hms.ads.reward.RewardAdLoadListener
    public final void onRewardAdFailedToLoad(int i) {
        super.onRewardAdFailedToLoad(i);
        HuaweiAdProvider huaweiAdProvider = this.provider;
        huaweiAdProvider.getClass();
        AdProvider.reportEvent(this.activity, "ID_AD_Rewarded", "error");
        // Finishing on a failed load matters because RewardAdCallback, the only other place that
        // finishes, is created only after a successful load.
        AdProvider.finishCallback(this.callback);
        LogUtil.e("onRewardAdFailedToLoad " + i);
    }

    @Override // com.huawei.hms.ads.reward.RewardAdLoadListener
    public final void onRewardedLoaded() {
        super.onRewardedLoaded();
        RewardAdCallback rewardAdCallback = new RewardAdCallback(this);
        this.ad.show(this.activity, rewardAdCallback);
    }
}
