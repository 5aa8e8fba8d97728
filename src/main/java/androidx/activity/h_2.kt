package androidx.activity

import analytics.AdLoadListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * R8 lambda group of the app, callers use its obfuscated name: kind 1 loads the banner ad, its
 * load logged by AdLoadListener.
 */
class h_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as AdView).setAdListener(AdLoadListener())
        target.loadAd(AdRequest.Builder().build())
    }
}
