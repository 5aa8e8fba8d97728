/*
 * Logs ad load outcomes under the AdConfig tag, including the error details on failure, and does
 * nothing else.
 */
package analytics

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadListener : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(AdConfig.TAG, "onAdFailedToLoad\n" + adError)
    }

    override fun onAdLoaded() {
        Log.d(AdConfig.TAG, "onAdLoaded")
    }
}
