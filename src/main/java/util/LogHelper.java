package util;

import android.util.Log;

/**
 * R8's outline of a debug log whose message ends in a flag, as ads/AdValueTracker calls it.
 */
public final class LogHelper {
    public static void debug(StringBuilder message, boolean value, String tag) {
        Log.d(tag, message.append(value).toString());
    }
}
