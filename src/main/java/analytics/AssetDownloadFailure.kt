/*
 * Reports a failed asset download by logging it, sending two analytics events (a generic one and
 * one naming the error), recording the exception with Crashlytics, and then running the caller's
 * failure callback.
 */
package analytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class AssetDownloadFailure(private val assetType: String, private val onFailure: () -> Unit) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Log.d("CollageUtils", "onFailure: assetType=$assetType throwable=$throwable")
        CompositeAnalytics.testEvent("${assetType}_file_download_fail")
        // The detail event gets the exception's class name and its message with spaces turned into
        // underscores, then is cut to 100 characters; a null message shows up as the text "null".
        CompositeAnalytics.testEvent("${assetType}_file_download_fail_${throwable::class.simpleName}_${throwable.message?.replace(' ', '_')}".take(100))
        FirebaseCrashlytics.getInstance().recordException(throwable)
        onFailure()
    }
}
