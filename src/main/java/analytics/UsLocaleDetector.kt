/*
 * Reports a US user only when the default locale's language equals that of Locale.US and the
 * default time zone ID is one of a fixed set of US zone names.
 */
package analytics

import android.util.Log
import java.util.Locale
import java.util.TimeZone

internal object UsLocaleDetector {
	val tag = UsLocaleDetector::class.simpleName
	
	fun isUsLocale(): Boolean {
		val language: String = Locale.getDefault().language
		val timeZoneId: String = TimeZone.getDefault().id
		Log.d(tag, "language=$language timeZoneId=$timeZoneId")
		return (language == Locale.US.language) && (timeZoneId in usTimeZones)
	}
	
	val usTimeZones = setOf(
		"America/New_York",
		"America/Chicago",
		"America/Denver",
		"America/Phoenix",
		"America/Los_Angeles",
		"America/Metlakatla",
		"America/Anchorage",
		"America/Adak",
		"Pacific/Honolulu",
	)
}
