package androidx.activity

import adapi.AdValueListener
import analytics.AdLoadListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * R8 lambda group of the app, callers use its obfuscated name: kind 1 loads the banner ad, its
 * load logged by AdLoadListener and its paid events counted by ads.AdValueTracker, which holds the
 * listener's body (R8 inlined it there).
 */
class h_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as AdView).setAdListener(AdLoadListener())
        target.setOnPaidEventListener(object : AdValueListener {})
        target.loadAd(AdRequest.Builder().build())
    }
}
