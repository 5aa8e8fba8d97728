package com.mivelor.calculator.discount

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DiscountCalculatorActivityTest {

    private val activity = Robolectric.buildActivity(DiscountCalculatorActivity::class.java).setup().get()

    private fun press(vararg keys: Button) = keys.forEach {
        it.performClick()
        repeat(3) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun priceDiscountAndTaxGiveTheThreeResults() {
        val keys = activity.contentBinding.keyboardView
        // starts on the tax field; next goes to price, then discount
        press(keys.button1, keys.button0)
        press(keys.buttonNavigateDown, keys.button2, keys.button0, keys.button0)
        press(keys.buttonNavigateDown, keys.button2, keys.button5)
        assertEquals("50", activity.contentBinding.amountSavedView.text.toString())
        assertEquals("15", activity.contentBinding.taxPaidView.text.toString())
        assertEquals("165", activity.contentBinding.finalPriceView.text.toString())
        press(keys.buttonAc)
        assertEquals("-", activity.contentBinding.finalPriceView.text.toString())
    }
}
