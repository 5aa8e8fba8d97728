package analytics

import android.os.Bundle

class UrlRequestEvent(val value: String) : () -> Unit {
    override fun invoke() {
        // Builds a fresh one-entry bundle carrying the request name string.
        CompositeAnalytics.instance.a(Bundle().apply { putString("a_url_name", value) }, "able_http_request")
    }
}
