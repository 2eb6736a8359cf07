// Stand-in for Huawei HMS Ads Kit (com.huawei.hms.ads): nothing ever loads. Not the real library.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
