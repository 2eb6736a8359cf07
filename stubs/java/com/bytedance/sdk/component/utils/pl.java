// Stand-in for the ByteDance SDK's logger (com.bytedance.sdk.component.utils). Not the real library.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class pl {

    /** Logs a caught throwable. */
    public static void xj(Throwable t) {
        Log.w("pl", t);
    }
}
