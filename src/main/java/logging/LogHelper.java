package logging;

import android.util.Log;

/**
 * Logs an error message under a tag.
 */
public final class LogHelper {

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
