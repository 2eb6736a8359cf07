// Stand-in for the maker's framework (stark.common): logging. Not the real library.
package stark.common.basic.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    /** Logs the parts joined into one message. */
    public static void e(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object part : msg) {
            sb.append(part);
        }
        Log.e(TAG, sb.toString());
    }
}
