/*
 * Logs an "able_http_request" event whose a_url_name holds the given value.
 */
package analytics

import android.os.Bundle

class UrlRequestEvent(val value: String) : () -> Unit {
    override fun invoke() {
        CompositeAnalytics.instance.logEvent("able_http_request", Bundle().apply { putString("a_url_name", value) })
    }
}
