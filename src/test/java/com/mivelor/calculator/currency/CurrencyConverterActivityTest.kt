package com.mivelor.calculator.currency

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import analytics.AppSettings
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CurrencyAdapter
import app.listeners.CurrencyChooserDialog
import app.listeners.RateRepository
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import com.mivelor.calculator.poolIdle
import com.mivelor.calculator.waitFor
import localserver.AssetServer
import localserver.ExchangeRateServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI

/** The currency screen as the chooser opens it, against the local rate server. */
@RunWith(RobolectricTestRunner::class)
class CurrencyConverterActivityTest {
    companion object {
        init {
            // Retrofit posts its callbacks to the main thread only on what it takes for a device
            System.setProperty("java.vm.name", "Dalvik")
        }
        // the API client reads both base URLs once, when first used
        val assets: AssetServer = AssetServer.start()
    }

    // serve again where an earlier test's server ran
    private val server = ExchangeRateServer.start(System.getProperty("exchangeRateBaseUrl")?.let { URI(it).port } ?: 0)
    private val controller = Robolectric.buildActivity(CurrencyConverterActivity::class.java).setup()
    private val activity get() = controller.get()
    private val binding get() = activity.binding2
    private val keys get() = binding.footerPanel
    private val first get() = binding.leftPanel.amountField
    private val second get() = binding.rightPanel.amountField

    @After
    fun stop() {
        server.stop()
        controller.pause().stop().destroy()
    }

    /** Each key reads the cached rates on the pool: its conversion shows before the next key, which could overtake it. */
    private fun press(vararg buttons: Button) = buttons.forEach {
        it.performClick()
        while (!poolIdle()) Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun message() = binding.footerText.text.toString()

    private fun sheet(side: Int): CurrencyChooserDialog {
        (if (side == 1) binding.rightPanel else binding.leftPanel).container.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("CurrencyChooseDialogFragment") as CurrencyChooserDialog
    }

    private fun CurrencyChooserDialog.rows() = (requireView().findViewById<RecyclerView>(R.id.currency_list)).let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as CurrencyAdapter.CurrencyViewHolder }
    }

    /** The rates are in and the start's other fetch and saves are over; the first field takes the keys. */
    private fun started() {
        waitFor { first.isEnabled && message() == activity.getString(R.string.currency_message_update_time_now) && poolIdle() }
        first.requestFocus()
    }

    @Test
    fun convertsChangesCurrencyAndKeepsAFavourite() {
        started()
        press(keys.button1, keys.buttonZero)
        waitFor { second.text.toString() == "9.09" }
        // the second side's sheet, searched by a word of the name: picking fetches the new pair
        val sheet = sheet(1)
        sheet.requireView().findViewById<EditText>(R.id.search_box).setText("yen")
        waitFor { sheet.rows().map { it.binding.mCurrency?.code } == listOf("JPY") }
        sheet.rows()[0].itemView.performClick()
        waitFor { second.text.toString() == "1,427.1" }
        assertEquals("JPY", AppSettings.secondCurrencyCode)
        // the first side's sheet, on USD: a ticked favourite goes first, the sheet stays, USD stays chosen
        val again = sheet(0)
        waitFor { again.rows().size > 3 }
        assertEquals(listOf("USD"), again.rows().filter { it.binding.selectedRadio.isChecked }.map { it.binding.mCurrency?.code })
        // the list opens scrolled to USD: tick another row shown
        val row = again.rows().first { it.binding.mCurrency?.code != "USD" }
        val code = row.binding.mCurrency!!.code
        row.binding.favoriteCheckBox.apply { isPressed = true; performClick() }
        again.requireView().findViewById<RecyclerView>(R.id.currency_list).scrollToPosition(0)
        waitFor { again.rows()[0].binding.mCurrency?.code == code }
        assertTrue(again.isAdded)
        assertEquals(setOf(code), AppSettings.favoriteCurrencyCodes)
        assertEquals("USD", AppSettings.firstCurrencyCode)
    }

    @Test
    fun swapsAndRefreshes() {
        started()
        press(keys.button1, keys.buttonZero)
        press(keys.buttonExchange)
        assertEquals(listOf("EUR", "USD"), listOf(AppSettings.firstCurrencyCode, AppSettings.secondCurrencyCode))
        waitFor { second.text.toString() == "11" }
        // refresh: the loading state at once, then the rates fetched again
        binding.actionButton.performClick()
        assertEquals(activity.getString(R.string.currency_message_updating), activity.getViewModel().errorMessage.value.toString())
        assertEquals(true, activity.getViewModel().isLoading.value)
        waitFor { message() == activity.getString(R.string.currency_message_update_time_now) && binding.actionButton.isEnabled }
    }

    @Test
    fun offlineFromAFreshCacheThenWithoutOne() {
        started()
        val cache = File(CalculatorApplication.applicationContext.cacheDir, "${RateRepository.latestRatesUrl}/USD.json")
        waitFor { cache.exists() && poolIdle() }
        server.stop()
        binding.actionButton.performClick()
        waitFor { message() == activity.getString(R.string.currency_message_network_error) && first.isEnabled }
        press(keys.button1, keys.buttonZero)
        waitFor { second.text.toString() == "9.09" }
        cache.delete()
        binding.actionButton.performClick()
        waitFor { message() == activity.getString(R.string.currency_message_network_error_fatal) }
        assertFalse(first.isEnabled || second.isEnabled)
        assertEquals("", first.text.toString())
    }
}
