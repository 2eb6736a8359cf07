// Stand-in for Huawei HMS Ads Kit (com.huawei.hms.ads): nothing ever loads. Not the real library.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();
}
