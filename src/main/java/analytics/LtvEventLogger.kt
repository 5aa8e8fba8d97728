/*
 * Logs an "able_conz_01" event with the fixed value "user_ltv_1_cents".
 */
package analytics

import android.os.Bundle

class LtvEventLogger : () -> Unit {
    override fun invoke() {
        CompositeAnalytics.instance.logEvent("able_conz_01", Bundle().apply { putString("a_conz_01", "user_ltv_1_cents") })
    }
}
