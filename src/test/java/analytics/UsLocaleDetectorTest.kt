/*
 * Checks UsLocaleDetector.isUsLocale against the process's default locale and time zone. English
 * in a US zone counts. A US locale outside one, or another language inside one, does not. restore
 * puts back the saved defaults after each test.
 */
package analytics

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class UsLocaleDetectorTest {
    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    private fun usLocale(language: Locale, zone: String): Boolean {
        Locale.setDefault(language)
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        return UsLocaleDetector.isUsLocale()
    }

    @Test
    fun englishInAUsZoneOnly() {
        assertEquals(true, usLocale(Locale.US, "America/Chicago"))
        // UK English in Honolulu still counts, so the country part of the locale is not what
        // decides.
        assertEquals(true, usLocale(Locale.UK, "Pacific/Honolulu"))
        assertEquals(false, usLocale(Locale.US, "Europe/London"))
        assertEquals(false, usLocale(Locale.GERMANY, "America/New_York"))
    }
}
