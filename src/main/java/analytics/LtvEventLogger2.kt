/*
 * Deferred task that logs able_user_numeric_ltv through CompositeAnalytics with the stored value
 * in USD, using Firebase's standard value and currency params.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class LtvEventLogger2(private val ltvValue: Double) : () -> Unit {
	override operator fun invoke() {
		val bundle = Bundle().apply {
			putDouble(FirebaseAnalytics.Param.VALUE, ltvValue)
			putString(FirebaseAnalytics.Param.CURRENCY, "USD")
		}
		CompositeAnalytics.instance.logEvent("able_user_numeric_ltv", bundle)
	}
}
