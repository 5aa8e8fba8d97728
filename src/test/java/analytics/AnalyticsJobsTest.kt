package analytics

import android.os.Looper
import android.util.Printer
import androidx.startup.InitializationProvider
import app.util.CrashHandlerWrapper
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.mivelor.calculator.main.MainActivity
import com.mivelor.calculator.main.key
import com.mivelor.calculator.main.launchMainScreen
import localserver.AssetServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import util.CollageUtils
import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Jank reports, the asset test, the banner's load log, the error log and the crash handler, each as start-up or the main screen joins it. */
// a sandbox of its own (any other config): ApiClients reads both hosts once per process, so this
// class's asset host doesn't take the place of another class's rate host, nor the other way round
@Config(instrumentedPackages = ["localserver"])
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobsTest {
    companion object {
        // the server stays up for every test of the process
        val assets: AssetServer = AssetServer.start()
    }

    private val zone = TimeZone.getDefault()

    @Before
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // a US user (Robolectric's language is en)
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
    }

    @After
    fun restore() = TimeZone.setDefault(zone)

    private fun until(condition: () -> Boolean) {
        for (i in 0 until 400) if (!condition()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun aBlockOverTheThresholdStoresItsLog() {
        // Robolectric's main looper runs a message without telling the Printer as Looper.loop does: do its part
        val printer = Looper::class.java.getDeclaredField("mLogging").apply { isAccessible = true }.get(Looper.getMainLooper()) as Printer
        printer.println(">>>>> Dispatching to slow work")
        // BlockCanary's sampler waits 0.8 x threshold on the (Robolectric) clock before it takes the stack
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS)
        Thread.sleep(650)
        printer.println("<<<<< Finished to slow work")
        // the storage stand-in keeps the default app's files in its cache dir, by bucket and path
        val cache = FirebaseApp.getInstance().applicationContext.cacheDir
        val folder = File(cache, "firebase-storage/calculator-placeholder.appspot.com/block_logs/10109")
        until { folder.walk().any { it.isFile && it.length() > 0 } }
        val log = folder.walk().single { it.isFile }
        assertTrue(log.name, log.name.startsWith("block_log_10109_"))
        assertTrue(log.readText(), log.readText().startsWith("timePassedSinceApplicationCreate = "))
    }

    @Test
    fun theAssetTestDownloadsBothAssetsOncePerInstall() {
        CollageUtils.testAssetInUs()
        // once a test before has set java.vm.name to "Dalvik", Retrofit posts the callbacks to the main looper
        until { ShadowLooper.idleMainLooper(); logs("CollageUtils").size >= 4 }
        assertEquals(
            listOf("getAsset: assetType=small", "onSuccess: assetType=small", "getAsset: assetType=large", "onSuccess: assetType=large"),
            logs("CollageUtils")
        )
        CollageUtils.testAssetInUs()
        assertEquals(4, logs("CollageUtils").size)
    }

    @Test
    fun theBannerLoadIsLogged() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertEquals(1, logs(AdConfig.TAG!!).count { it.startsWith("onAdFailedToLoad") })
    }

    @Test
    fun aBadExpressionWritesItsErrorRecord() {
        val activity = launchMainScreen().get()
        until { ErrorReporter.initialized }
        listOf("1", "divide", "0", "equals").forEach { activity.key(it) }
        until { logs("FirebaseDatabase").isNotEmpty() }
        val record = logs("FirebaseDatabase").single()
        assertTrue(record, Regex("setValue: /errors/android_10109/calculation_error/-\\d{19} = 1÷0").matches(record))
    }

    @Test
    fun anUncaughtExceptionIsRecordedThenHandedOn() {
        // start-up put the wrapper in front of the handler it found
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandlerWrapper)
        AppSettings.openCountWithNoCrashes = 3
        val crash = IllegalStateException()
        val handedOn = ArrayList<Throwable>()
        CrashHandlerWrapper { _, e -> handedOn += e }.uncaughtException(Thread.currentThread(), crash)
        assertEquals(0, AppSettings.openCountWithNoCrashes)
        assertEquals(listOf(crash), handedOn)
    }
}
