package app.listeners

import app.activity.BaseActivity
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.poolIdle
import com.mivelor.calculator.waitFor
import localserver.AssetServer
import localserver.ExchangeRateServer
import org.apfloat.Apfloat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The rules the currency converter rests on: cross rates, the 6-hour cache, failures. */
@RunWith(RobolectricTestRunner::class)
class CurrencyRatesTest {
    class Host : BaseActivity()

    companion object {
        init {
            // Retrofit posts its callbacks to the main thread only on what it takes for a device
            System.setProperty("java.vm.name", "Dalvik")
        }
        // ApiClients reads the base URLs once, so every test serves on the first test's ports
        var port = System.getProperty("exchangeRateBaseUrl")?.let { java.net.URI(it).port } ?: 0
        val assets: AssetServer = AssetServer.start()
    }

    private val server = ExchangeRateServer.start(port).also { port = it.port() }
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()
    private val cacheFile get() = File(CalculatorApplication.applicationContext.cacheDir, "${RateRepository.latestRatesUrl}/EUR.json")

    @After
    fun stop() = server.stop()

    /** Fetches through the repository; the rates, or null for a failure. */
    private fun fetch(fromApi: Boolean, base: String = "EUR"): Map<String, Apfloat>? {
        var result: Map<String, Apfloat>? = null
        var done = false
        val onFailure = { done = true }
        val onSuccess = { rates: Map<String, Apfloat> -> result = rates; done = true }
        if (fromApi) RateRepository.fetchLatestRatesFromApi(activity, base, onFailure, onSuccess)
        else RateRepository.fetchLatestRatesFromCache(activity, "EUR", onFailure, onSuccess)
        waitFor { done }
        return result
    }

    @Test
    fun crossRatesFromTheApiAreCachedForSixHours() {
        val rates = fetch(fromApi = true)!!
        assertEquals(Apfloat(1), rates["EUR"])
        assertEquals("1.10047", rates.getValue("USD").toString(true).take(7))
        val end = System.currentTimeMillis() + 5_000
        // the save runs on the pool: created first, then written
        while ((!cacheFile.exists() || !poolIdle()) && System.currentTimeMillis() < end) Thread.sleep(10)
        server.stop()
        // offline, the cache still converts while it is under six hours old
        assertEquals(rates["JPY"], fetch(fromApi = false)!!["JPY"])
        cacheFile.setLastModified(System.currentTimeMillis() - 6 * 3600_000L + 60_000)
        assertTrue(RateRepository.isCacheValid(cacheFile))
        cacheFile.setLastModified(System.currentTimeMillis() - 6 * 3600_000L - 60_000)
        assertFalse(RateRepository.isCacheValid(cacheFile))
        assertNull(fetch(fromApi = false))
    }

    @Test
    fun failuresReachOnFailure() {
        assertNull(fetch(fromApi = true, base = "XXX"))
        cacheFile.delete()
        server.stop()
        assertNull(fetch(fromApi = true))
        assertNull(fetch(fromApi = false))
    }
}
