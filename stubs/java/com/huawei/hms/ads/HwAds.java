// Stand-in for Huawei HMS Ads Kit (com.huawei.hms.ads): nothing ever loads. Not the real library.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
