/*
 * Callback for the Mobile Ads SDK's initialization. On completion it writes one debug line under
 * AdConfig.TAG and does nothing else.
 */
package util

import android.util.Log
import analytics.AdConfig
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.d(AdConfig.TAG, "MobileAds.initialize: complete")
    }
}
