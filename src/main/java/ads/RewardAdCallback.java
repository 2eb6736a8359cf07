/*
 * Reports what happens while a loaded reward ad is on screen, reading the provider, activity and
 * callback through the RewardAdLoader that created it. Opening reports success and a show failure
 * reports error, both under the fixed ID_AD_Rewarded tag. Closing and a show failure both finish
 * the caller's callback.
 */
package ads;

import com.huawei.hms.ads.reward.RewardAdStatusListener;

import adcore.AdProvider;
import stark.common.basic.utils.LogUtil;

public final class RewardAdCallback extends RewardAdStatusListener {
    /**
     * The loader that showed the ad; its public fields supply the activity and the caller callback
     * used by every handler here.
     */
    public final RewardAdLoader loader;

    public RewardAdCallback(RewardAdLoader rewardAdLoader) {
        this.loader = rewardAdLoader;
    }

    @Override // com.huawei.hms.ads.reward.RewardAdStatusListener
    public final void onRewardAdClosed() {
        super.onRewardAdClosed();
        RewardAdLoader rewardAdLoader = this.loader;
        HuaweiAdProvider huaweiAdProvider = rewardAdLoader.provider;
        huaweiAdProvider.getClass();
        AdProvider.finishCallback(rewardAdLoader.callback);
    }

    @Override // com.huawei.hms.ads.reward.RewardAdStatusListener
    public final void onRewardAdFailedToShow(int i) {
        super.onRewardAdFailedToShow(i);
        RewardAdLoader rewardAdLoader = this.loader;
        HuaweiAdProvider huaweiAdProvider = rewardAdLoader.provider;
        huaweiAdProvider.getClass();
        AdProvider.reportEvent(rewardAdLoader.activity, "ID_AD_Rewarded", "error");
        huaweiAdProvider.getClass();
        // A failed show still finishes the callback, so the caller goes on as it would after a
        // normal close.
        AdProvider.finishCallback(rewardAdLoader.callback);
        LogUtil.e("onRewardAdFailedToLoad " + i);
    }

    @Override // com.huawei.hms.ads.reward.RewardAdStatusListener
    public final void onRewardAdOpened() {
        super.onRewardAdOpened();
        RewardAdLoader rewardAdLoader = this.loader;
        HuaweiAdProvider huaweiAdProvider = rewardAdLoader.provider;
        huaweiAdProvider.getClass();
        AdProvider.reportEvent(rewardAdLoader.activity, "ID_AD_Rewarded", "success");
    }
}
