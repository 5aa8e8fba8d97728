/*
 * Reports a successful asset download and how long it took. It closes the response body, logs a
 * success event, and then logs a second event that puts the time since the request started into a
 * named bucket. After that it runs the caller's success callback.
 */
package analytics

import android.util.Log
import okhttp3.ResponseBody

internal class AssetDownloadSuccess(private val assetType: String, private val startTime: Long, private val onSuccess: () -> Unit) : (ResponseBody) -> Unit {
    override fun invoke(response: ResponseBody) {
        Log.d("CollageUtils", "onSuccess: assetType=$assetType")
        // Only the outcome is used, so the body is closed right away without being read. This
        // frees the underlying connection.
        response.close()
        CompositeAnalytics.testEvent("${assetType}_file_download_succeed")
        val spent = System.currentTimeMillis() - startTime
        // Each bucket label is the smallest bound that is at or above the elapsed time: 300ms
        // gives "0.5s", 2300ms gives "3s", 7000ms gives "10s" (5001–10000ms all land here), and
        // 61000ms gives "60s_above".
        val spentString = when {
            spent <= 500 -> {
                "0.5s"
            }
            else -> {
                // Buckets of 1s up to 5s, then of 5s from 10s up to 60s
                run {
                    for (time in 1000..5000 step 1000) {
                        if (spent <= time) {
                            return@run "${time / 1000}s"
                        }
                    }
                    for (time in 10000..60000 step 5000) {
                        if (spent <= time) {
                            return@run "${time / 1000}s"
                        }
                    }
                    "60s_above"
                }
            }
        }
        CompositeAnalytics.testEvent("${assetType}_file_download_succeed_spent_$spentString")
        onSuccess()
    }
}
