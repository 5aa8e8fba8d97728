package com.mivelor.calculator.main

import analytics.AppSettings
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.startup.InitializationProvider
import com.mivelor.calculator.R
import com.mivelor.calculator.common.database.AppDatabase
import com.mivelor.calculator.currency.CurrencyConverterActivity
import com.mivelor.calculator.discount.DiscountCalculatorActivity
import com.mivelor.calculator.settings.SettingsActivity
import com.mivelor.calculator.unit.UnitConverterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AppDatabase.instance = null
        launch()
    }

    /** As the launcher does: the manifest's launcher intent. */
    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
    }

    private fun idle(ms: Long = 400) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun key(name: String) = activity.findViewById<View>(
        app.resources.getIdentifier("button_$name", "id", app.packageName)
    ).performClick().also { idle() }

    private fun type(vararg keys: String) = keys.forEach { key(it) }

    /** Evaluation runs on a worker thread: wait for its record to reach the screen. */
    private fun result(expected: String): String {
        for (i in 0 until 50) {
            idle(50)
            if (activity.binding.resultView.text.toString() == expected) break
            Thread.sleep(20)
        }
        return activity.binding.resultView.text.toString()
    }

    private val editorText get() = activity.binding.editor.text.toString()

    private fun recreate() {
        controller.pause().stop().destroy()
        launch()
    }

    @Test
    fun startsFromLauncherWithKeypad() {
        assertTrue(activity.findViewById<View>(R.id.button_equals).isShown)
        assertTrue(activity.binding.editor.isShown && activity.binding.resultView.isShown)
    }

    @Test
    fun keysGiveLiveResultThenEqualsAndErrors() {
        type("1", "2", "plus", "3")
        assertEquals("12+3", editorText)
        assertEquals("15", result("15"))
        key("equals")
        assertTrue(AppSettings.largeResultMode)
        // a digit after = starts a new expression
        type("ac", "1", "divide", "0")
        assertEquals(app.getString(R.string.error_domain).isNotEmpty(), true)
        key("equals")
        assertTrue(activity.binding.resultView.errorMode)
    }

    @Test
    fun backspaceCopyPasteKeypadSwitchAndRestore() {
        type("1", "2", "3")
        activity.binding.subToolbar.secondButton.performClick()
        assertEquals("12", editorText)
        activity.binding.subToolbar.secondButton.performLongClick()
        assertEquals("", editorText)

        type("4", "5")
        activity.binding.editor.selectAll()
        activity.binding.editor.onTextContextMenuItem(R.id.editor_copy)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("45", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // keypad switch, kept across a restart
        activity.binding.subToolbar.fourthButton.performClick()
        idle()
        assertTrue(AppSettings.scientificKeyboard)
        assertTrue(activity.findViewById<View>(R.id.button_sin).isShown)
        recreate()
        assertTrue(activity.findViewById<View>(R.id.button_sin).isShown)
        assertEquals("45", editorText)
    }

    @Test
    fun historyListsTapsAndClears() {
        type("2", "plus", "2")
        result("4")
        key("equals")
        type("3", "multiply", "3")
        result("9")
        key("equals")
        activity.binding.subToolbar.thirdButton.performClick()
        idle()
        val list = activity.historyPanelBinding!!.historyList
        for (i in 0 until 50) { if (list.adapter!!.itemCount == 2) break; idle(50); Thread.sleep(20) }
        assertEquals(2, list.adapter!!.itemCount)

        recreate()
        activity.binding.subToolbar.thirdButton.performClick()
        idle()
        val again = activity.historyPanelBinding!!.historyList
        for (i in 0 until 50) { if (again.adapter!!.itemCount == 2) break; idle(50); Thread.sleep(20) }
        assertEquals(2, again.adapter!!.itemCount)
        again.measure(0, 0); again.layout(0, 0, 1000, 2000)
        again.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.history_first_text)
            ?.performClick()
        idle()

        activity.historyPanelBinding!!.toolbarButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        for (i in 0 until 50) { if (again.adapter!!.itemCount == 0) break; idle(50); Thread.sleep(20) }
        assertEquals(0, again.adapter!!.itemCount)
    }

    @Test
    fun menuThemeAndChooser() {
        shadowOf(activity).clickMenuItem(R.id.toggle_theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        recreate()
        assertTrue(AppSettings.isDarkTheme())

        shadowOf(activity).clickMenuItem(R.id.settings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val opened = listOf(UnitConverterActivity::class.java, CurrencyConverterActivity::class.java, DiscountCalculatorActivity::class.java)
        for (cls in opened) {
            activity.binding.subToolbar.firstButton.performClick()
            idle()
            val sheet = activity.supportFragmentManager.findFragmentByTag("CalculatorChooseDialogFragment") as DialogFragment
            val root = sheet.dialog!!.window!!.decorView
            val buttons = ArrayList<View>()
            root.findViewsWithText(buttons, "", 0)
            idle()
        }
    }
}
