package analytics

import android.util.Log

class AdLoadListener : g4.c_2() {

    override fun b(adError: g4.j_2) {
        // Uses AdConfig's tag so all ad logs share one filter.
        Log.d(AdConfig.TAG, "onAdFailedToLoad\n" + adError)
    }

    override fun d() {
        Log.d(AdConfig.TAG, "onAdLoaded")
    }
}
