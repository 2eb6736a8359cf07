// Stand-in for Huawei HMS Ads Kit (com.huawei.hms.ads): nothing ever loads. Not the real library.
package com.huawei.hms.ads;

/** Load results come on the main thread; a failure carries the error code, 3 (no ad) from the stand-in. */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
