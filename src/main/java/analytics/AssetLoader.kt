/*
 * Starts asynchronous downloads of known assets that are looked up by a type key. It logs a
 * request event, notes the start time, and enqueues the call with a callback that sends the
 * outcome to AssetDownloadFailure or AssetDownloadSuccess.
 */
package analytics

import android.util.Log
import api.exchange.ApiClients
import api.exchange.TypedResponseCallback

object AssetLoader {
    val assetUrls = mapOf(
        "small" to "index.v1.props.hash",
        "large" to "assets/background/textures/Summer time/ST-4.webp/191d243f5546c8c67932b8792065c66b"
    )

    fun getAsset(assetType: String, onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        val assetUrl = assetUrls[assetType]
        // A type key that is not in assetUrls is ignored without any sign: no event is logged and
        // neither callback runs.
        if (assetUrl != null) {
            Log.d("CollageUtils", "getAsset: assetType=$assetType")
            CompositeAnalytics.testEvent("${assetType}_file_download_request")
            // The time is taken before the call is enqueued, so the success bucket covers the
            // queueing time and the network time.
            val startTime = System.currentTimeMillis()
            ApiClients.assetApi.fetchAsset(assetUrl).enqueue(TypedResponseCallback(AssetDownloadFailure(assetType, onFailure), AssetDownloadSuccess(assetType, startTime, onSuccess)))
        }
    }
}
