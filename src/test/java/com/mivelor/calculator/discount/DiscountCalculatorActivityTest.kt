/*
 * Drives the discount calculator through its on-screen keypad and checks the three result fields
 * it fills: amount saved, tax paid and final price. Each press clicks a key and then lets the main
 * looper run, so the fields are read only after the screen has settled. The second test also
 * counts the analytics log lines written when the screen is paused and stopped.
 */
package com.mivelor.calculator.discount

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DiscountCalculatorActivityTest {

    /**
     * Built as a field, so JUnit's new instance per test method gives each test its own set-up
     * activity.
     */
    private val controller = Robolectric.buildActivity(DiscountCalculatorActivity::class.java).setup()
    private val activity = controller.get()

    private fun press(vararg keys: Button) = keys.forEach {
        it.performClick()
        // Three rounds of a 50 ms sleep followed by running the main looper, so work posted to the
        // main thread meanwhile runs before the next key.
        repeat(3) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun priceDiscountAndTaxGiveTheThreeResults() {
        val keys = activity.contentBinding.keyboardView
        // starts on the tax field; next goes to price, then discount
        press(keys.button1, keys.button0)
        press(keys.buttonNavigateDown, keys.button2, keys.button0, keys.button0)
        press(keys.buttonNavigateDown, keys.button2, keys.button5)
        // With tax 10, price 200 and discount 25: the amount saved is 200 × 25 % = 50, the tax on
        // the remaining 150 is 15, and the final price is 150 + 15 = 165.
        assertEquals("50", activity.contentBinding.amountSavedView.text.toString())
        assertEquals("15", activity.contentBinding.taxPaidView.text.toString())
        assertEquals("165", activity.contentBinding.finalPriceView.text.toString())
        press(keys.buttonAc)
        // After AC the final price shows a dash instead of a number.
        assertEquals("-", activity.contentBinding.finalPriceView.text.toString())
    }

    @Test
    fun resultsKeepAtMostTwoDecimalsAndLeavingLogsTheCalculation() {
        val keys = activity.contentBinding.keyboardView
        // no tax: 9,999.99 less 12.5 %
        press(keys.buttonNavigateDown, keys.button9, keys.button9, keys.button9, keys.button9, keys.buttonDecimalSeparator, keys.button9, keys.button9)
        press(keys.buttonNavigateDown, keys.button1, keys.button2, keys.buttonDecimalSeparator, keys.button5)
        // 1,249.99875 and 8,749.99125, rounded to two decimals, trailing zeros dropped
        assertEquals("1,250", activity.contentBinding.amountSavedView.text.toString())
        assertEquals("8,749.99", activity.contentBinding.finalPriceView.text.toString())
        assertEquals("0", activity.contentBinding.taxPaidView.text.toString())
        // Counted before leaving the screen, so only the entries added by pause and stop are
        // measured.
        val logged = ShadowLog.getLogsForTag("CompositeAnalytics").size
        controller.pause().stop()
        // "calculated" and "calculated_without_tax"
        assertEquals(logged + 2, ShadowLog.getLogsForTag("CompositeAnalytics").size)
    }
}
