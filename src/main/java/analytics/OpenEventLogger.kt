/*
 * Deferred task that logs able_open with the local hour range and day of week, both read when it
 * is invoked rather than when it is constructed.
 */
package analytics

import android.os.Bundle
import java.time.LocalDateTime

internal class OpenEventLogger : () -> Unit {
	override operator fun invoke() {
		val bundle =
			Bundle().apply {
				val localTime = LocalDateTime.now()
				putString("a_open_hour", CompositeAnalytics.hourRangeName(localTime))
				putString("a_open_day_of_week", CompositeAnalytics.dayOfWeekName(localTime))
			}
		CompositeAnalytics.instance.logEvent("able_open", bundle)
	}
}
