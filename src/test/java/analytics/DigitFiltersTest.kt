/*
 * Robolectric tests of the input filters. Each case inserts a key at the end of some text through
 * a rules object's insertText and compares the resulting string. For refused keys, it also checks
 * the toast that was shown. The default rules are the unit converter's. The discount cases pass
 * InputRules' percent and price rules instead.
 */
package analytics

import android.text.SpannableStringBuilder
import app.converter.ui.UnitGroups
import discount.InputRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DigitFiltersTest {

    /** Types [key] at the end of [text] through the unit converter's filters. */
    private fun type(text: String, key: String, rules: androidx.activity.result.c_2 = UnitGroups.groups) =
        SpannableStringBuilder(text).also { rules.insertText(it, it.length, it.length, key) }.toString()

    @Test
    fun leadingZeroAndDecimalPoint() {
        assertEquals("5", type("0", "5"))
        assertEquals("0", type("0", "0"))
        // Two zeros typed at once on empty text collapse to a single "0".
        assertEquals("0", type("", "00"))
        // A bare point gets a leading zero, and a second point is ignored.
        assertEquals("0.", type("", "."))
        assertEquals("1.5", type("1.5", "."))
        assertEquals("0.05", type("0.0", "5"))
        assertEquals("105", type("10", "5"))
    }

    @Test
    fun digitAndDecimalLimitsShowToasts() {
        // The refused key leaves the text as it was. The twelve digits already there are counted
        // without the commas.
        assertEquals("123,456,789,012", type("123,456,789,012", "3"))
        assertEquals("Up to 12 digits", ShadowToast.getTextOfLatestToast())
        assertEquals("0.1234567891", type("0.1234567891", "2"))
        assertEquals("Up to 10 decimal places", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun discountLimits() {
        assertEquals("99.99", type("99.9", "9", InputRules.percentRules))
        // Accepting a key shows no toast, so the latest toast is still null.
        assertNull(ShadowToast.getTextOfLatestToast())
        // "999" would pass 99.99, so the key is refused with a toast.
        assertEquals("99", type("99", "9", InputRules.percentRules))
        assertEquals("Up to 99.99%", ShadowToast.getTextOfLatestToast())
        assertEquals("12.34", type("12.34", "5", InputRules.priceRules))
        assertEquals("Up to 2 decimal places", ShadowToast.getTextOfLatestToast())
    }
}
