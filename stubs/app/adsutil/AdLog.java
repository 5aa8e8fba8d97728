// Stand-in for the Google Mobile Ads SDK's logger (not served) under the renamed name that
// app/sync/MessengerClient.java calls: warn logs to the platform log.
package app.adsutil;

import android.util.Log;

public final class AdLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
