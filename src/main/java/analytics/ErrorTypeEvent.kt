/*
 * Logs an "able_error" analytics event that carries the given error-type string.
 */
package analytics

import android.os.Bundle

class ErrorTypeEvent(val value: String) : () -> Unit {
    override fun invoke() {
        CompositeAnalytics.instance.logEvent("able_error", Bundle().apply { putString("a_error_type", value) })
    }
}
