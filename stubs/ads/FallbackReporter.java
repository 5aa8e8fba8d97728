// Stand-in for a Google Mobile Ads SDK internal (play-services-ads, not served) that
// ads/RewardedAdFactory.java calls: notes that the local fallback of an ad format is used.
package ads;

import android.content.Context;
import android.util.Log;

public final class FallbackReporter {
    public static void report(Context context, String format) {
        Log.d("Ads", "Using the local fallback for the " + format + " ad.");
    }
}
