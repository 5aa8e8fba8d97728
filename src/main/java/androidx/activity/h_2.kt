package androidx.activity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/** R8 lambda group of the app, callers use its obfuscated name: kind 1 loads the banner ad. */
class h_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as AdView).loadAd(AdRequest.Builder().build())
    }
}
