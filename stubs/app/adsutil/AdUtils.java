// Stand-in for a Google Mobile Ads SDK internal (not served), the SDK's utilities, under the
// renamed name that app/sync/MessengerClient.java calls: getOfflineSender gives none, as the
// SDK does when its offline-ping module can't be loaded (no ads SDK here).
package app.adsutil;

import android.content.Context;

public final class AdUtils {
    public static OfflineSender getOfflineSender(Context context) {
        return null;
    }
}
