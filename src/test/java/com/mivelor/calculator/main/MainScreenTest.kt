/*
 * Launches the main calculator screen from the launcher intent and checks it end to end: keypad
 * input with live and final results, error text, backspace, clipboard, keypad switching, history
 * storage, theme toggling and the calculator chooser. Results are computed off the main thread, so
 * reads go through polling helpers that idle the main looper until the expected text appears. Each
 * test starts from a deleted history database and a freshly launched activity and ends by
 * destroying it. recreate() does the same in the middle of a test, to show what persists.
 */
package com.mivelor.calculator.main

import analytics.AppSettings
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.ui.listeners.ChooseCalculatorDialogFragment
import com.mivelor.calculator.BuildConfig
import com.mivelor.calculator.R
import com.mivelor.calculator.common.database.AppDatabase
import com.mivelor.calculator.currency.CurrencyConverterActivity
import com.mivelor.calculator.discount.DiscountCalculatorActivity
import com.mivelor.calculator.settings.SettingsActivity
import com.mivelor.calculator.unit.UnitConverterActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        setupProviders()
        // a fresh history: the database file and the open instance outlive a test
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        // The instance is closed and cleared before the file is deleted, so the next getInstance
        // opens a new, empty database instead of the old handle.
        app.deleteDatabase("history.db")
        // as the real start-up records it on a first install
        AppSettings.firstInstallVersion = BuildConfig.VERSION_CODE
        launch()
    }

    /** The screen's observers of the static settings LiveData leave with it. */
    @After
    fun finish() {
        controller.pause().stop().destroy()
    }

    /** As the launcher does: the manifest's launcher intent. */
    private fun launch() {
        controller = launchMainScreen()
        // Fails if the manifest's launcher entry no longer resolves to MainActivity.
        assertEquals(MainActivity::class.java.name, controller.intent.component!!.className)
        idle()
    }

    /** An item of the title bar's overflow menu. */
    private fun menu(id: Int) = activity.binding.titleBar.actionMenu.menu.performIdentifierAction(id, 0).also { idle() }

    private fun type(vararg keys: String) = keys.forEach { activity.key(it) }

    /** Evaluation runs on a worker thread: wait for its record to reach the screen. */
    private fun result(expected: String): String {
        // Up to 50 rounds of 50 ms of looper time plus a 20 ms sleep, about 3.5 s in all. On
        // timeout it returns whatever is shown, so the caller's assertEquals reports the actual
        // text.
        for (i in 0 until 50) {
            idle(50)
            if (activity.binding.resultView.text.toString() == expected) break
            Thread.sleep(20)
        }
        return activity.binding.resultView.text.toString()
    }

    private val editorText get() = activity.binding.editor.text.toString()

    /**
     * A full destroy and fresh launch rather than a configuration recreate, so anything still
     * present afterwards came from stored settings or the database.
     */
    private fun recreate() {
        controller.pause().stop().destroy()
        launch()
    }

    @Test
    fun startsFromLauncherWithKeypad() {
        assertTrue(activity.findViewById<View>(R.id.button_equals)!!.isShown)
        assertTrue(activity.binding.editor.isShown && activity.binding.resultView.isShown)
    }

    @Test
    fun keysGiveLiveResultThenEqualsAndErrors() {
        type("1", "2", "plus", "3")
        assertEquals("12+3", editorText)
        assertEquals("15", result("15"))
        activity.key("equals")
        // Pressing equals switches the result into large mode.
        assertTrue(AppSettings.largeResultMode)
        assertEquals("15", activity.binding.resultView.text.toString())
        // a digit after = starts a new expression
        type("1", "divide", "0")
        assertEquals("1÷0", editorText)
        // the error's live result (none shown) before =
        result("")
        activity.key("equals")
        // Any one of these three messages passes.
        val errors = listOf(R.string.error_domain, R.string.error_out_of_range, R.string.error_default).map(app::getString)
        assertTrue(activity.binding.resultView.text.toString() in errors)
    }

    @Test
    fun backspaceCopyPasteKeypadSwitchAndRestore() {
        type("1", "2", "3")
        // A click on the second sub-toolbar button removes the last character, and a long click
        // clears the editor.
        activity.binding.subToolbar.secondButton.performClick()
        assertEquals("12", editorText)
        assertEquals("12", result("12"))
        activity.binding.subToolbar.secondButton.performLongClick()
        assertEquals("", editorText)

        type("4", "5")
        val editor = activity.binding.editor
        editor.selectAll()
        // The editor's selection callback is called directly with a null mode, without the
        // floating toolbar.
        editor.customSelectionActionModeCallback!!.onActionItemClicked(null, RoboMenuItem(R.id.editor_copy))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("45", clipboard.primaryClip!!.getItemAt(0).text.toString())
        editor.customSelectionActionModeCallback!!.onActionItemClicked(null, RoboMenuItem(R.id.editor_cut))
        assertEquals("", editorText)
        // Paste goes through the TextView's standard context-menu item.
        editor.onTextContextMenuItem(android.R.id.paste)
        assertEquals("45", editorText)
        // pasted text bears no token spans, so the saved expression is one typed on the keys
        activity.binding.subToolbar.secondButton.performLongClick()
        type("4", "5")

        // keypad switch, kept across a restart with the expression
        activity.binding.subToolbar.fourthButton.performClick()
        // Lets the keypad swap finish before the scientific keys are checked.
        idle()
        assertTrue(AppSettings.scientificKeyboard)
        assertTrue(activity.findViewById<View>(R.id.button_sin)!!.isShown)
        recreate()
        // Both the scientific keypad and the retyped expression 45 survive the destroy and
        // relaunch.
        assertTrue(activity.findViewById<View>(R.id.button_sin)!!.isShown)
        assertEquals("45", editorText)
    }

    /** Expressions stored in the history database, oldest first. */
    private fun storedExpressions(expected: Int): List<String> {
        // Polls like result(): up to 50 reads until the row count equals expected. It returns the
        // last read even if the count never matches.
        val db = AppDatabase.getInstance(app).openHelper.readableDatabase
        var rows = emptyList<String>()
        for (i in 0 until 50) {
            // ORDER BY id gives insertion order, and the cursor is stepped once per row to build
            // the list.
            rows = db.query("SELECT expression FROM history ORDER BY id").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
            if (rows.size == expected) break
            idle(50); Thread.sleep(20)
        }
        return rows
    }

    @Test
    fun equalsStoresHistoryThatSurvivesRestart() {
        // Reads the current count; start() deletes the database, so this is expected to be 0.
        val before = storedExpressions(0).size
        type("2", "plus", "2")
        result("4")
        activity.key("equals")
        type("3", "multiply", "3")
        result("9")
        activity.key("equals")
        val stored = storedExpressions(before + 2)
        assertEquals(before + 2, stored.size)
        recreate()
        // Opening the history panel after the relaunch must leave the stored rows unchanged.
        activity.binding.subToolbar.thirdButton.performClick()
        idle()
        assertEquals(stored, storedExpressions(before + 2))
    }

    @Test
    fun menuThemeAndChooser() {
        menu(R.id.settings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val dark = AppSettings.isDarkTheme()
        menu(R.id.toggle_theme)
        assertEquals(!dark, AppSettings.isDarkTheme())
        recreate()
        assertEquals(!dark, AppSettings.isDarkTheme())
        // The window background must match the theme: its luminance is below 0.5 exactly when dark
        // is now on.
        assertEquals(!dark, Color.luminance((activity.window.decorView.background as ColorDrawable).color) < 0.5f)
        // For example, starting light (dark false), the toggle turns dark on and the default night
        // mode becomes MODE_NIGHT_YES.
        val night = if (dark) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
        assertEquals(night, AppCompatDelegate.getDefaultNightMode())

        // Each pair is a function that picks a button from the chooser sheet, and the activity
        // that button must start. The menu is reopened for each pair.
        for ((pick, cls) in listOf<Pair<(ChooseCalculatorDialogFragment) -> View, Class<*>>>(
            { f: ChooseCalculatorDialogFragment -> f.panelBinding.footerView.lengthItem.button } to UnitConverterActivity::class.java,
            { f: ChooseCalculatorDialogFragment -> f.panelBinding.contentView.firstBinding.button } to CurrencyConverterActivity::class.java,
            { f: ChooseCalculatorDialogFragment -> f.panelBinding.contentView.secondBinding.button } to DiscountCalculatorActivity::class.java,
        )) {
            menu(R.id.choose_calculator)
            idle()
            // The sheet is found by its fragment tag, which must match the tag used when it is
            // shown.
            val sheet = activity.supportFragmentManager.findFragmentByTag("CalculatorChooseDialogFragment") as ChooseCalculatorDialogFragment
            pick(sheet).performClick()
            idle()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(cls.name, started.component!!.className)
            // Only the length item is checked for the quantityKey extra.
            if (cls == UnitConverterActivity::class.java) assertEquals("length", started.getStringExtra("quantityKey"))
        }
    }
}
