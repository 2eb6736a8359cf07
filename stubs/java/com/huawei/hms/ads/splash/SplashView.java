// Stand-in for Huawei HMS Ads Kit (com.huawei.hms.ads): nothing ever loads. Not the real library.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.ads.AdParam;

public class SplashView extends View {
    public static abstract class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public SplashView(Context context) {
        super(context);
    }

    /**
     * In this stub every load fails with code 3; the Ads Kit's SplashView requests a real ad.
     */
    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(3));
    }
}
