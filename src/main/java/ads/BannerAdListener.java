package ads;

import android.view.ViewGroup;

import com.huawei.hms.ads.AdListener;

/**
 * Listener for a banner. The container holds only the banner, so a failed load leaves it empty.
 */
public final class BannerAdListener extends AdListener {
    public final ViewGroup container;

    public BannerAdListener(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override // com.huawei.hms.ads.AdListener
    public final void onAdFailed(int i) {
        super.onAdFailed(i);
        // The failed banner is taken out of its slot.
        this.container.removeAllViews();
    }
}
