/*
 * Logs an "able_open_count" analytics event with the given open-count string.
 */
package analytics

import android.os.Bundle

class OpenCountEvent(val value: String) : () -> Unit {
    override fun invoke() {
        CompositeAnalytics.instance.logEvent("able_open_count", Bundle().apply { putString("a_open_count", value) })
    }
}
