package com.mivelor.calculator.main

import analytics.AppSettings
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.listeners.HistoryAdapter
import com.mivelor.calculator.BuildConfig
import com.mivelor.calculator.common.database.AppDatabase
import com.mivelor.calculator.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The history panel, as MainScreenTest drives the main screen. Real graphics, as the launcher
 * runs: a device marks the app's window visible, and only then does the panel's layout transition
 * run, whose listener keeps the panel's shown state (loadingState).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryPanelTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        setupProviders()
        AppSettings.firstInstallVersion = BuildConfig.VERSION_CODE
        controller = launchMainScreen()
        idle()
        // two records, 2+2 then 3×3; the database may hold older ones after them in the list
        val before = storedCount()
        for ((keys, result) in listOf(listOf("2", "plus", "2") to "4", listOf("3", "multiply", "3") to "9")) {
            keys.forEach { activity.key(it) }
            waitFor { activity.binding.resultView.text.toString() == result }
            activity.key("equals")
        }
        waitFor { storedCount() == before + 2 }
    }

    @After
    fun finish() {
        controller.pause().stop().destroy()
    }

    private val panel get() = activity.historyPanelBinding!!
    private val shown get() = panel.root.parent != null

    private fun storedCount() = AppDatabase.getInstance(app).openHelper.readableDatabase
        .query("SELECT count(*) FROM history").use { it.moveToFirst(); it.getInt(0) }

    /** The history button; the list follows the database. */
    private fun open() {
        activity.binding.subToolbar.thirdButton.performClick()
        idle(1000)
        assertTrue(shown)
        val count = storedCount()
        waitFor { panel.historyList.adapter!!.itemCount == count }
        idle()
    }

    private fun row(position: Int) =
        (panel.historyList.findViewHolderForAdapterPosition(position) as HistoryAdapter.HistoryViewHolder).binding

    @Test
    fun buttonOpensListNewestFirstAndBackCloses() {
        open()
        assertEquals(listOf("3×3", "9", "2+2", "4"), (0..1).flatMap { listOf(row(it).firstText.text.toString(), row(it).secondText.text.toString()) })
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle(1000)
        assertFalse(shown)
        assertFalse(activity.isFinishing)
        // and the button opens it again, also after the activity is recreated
        open()
        controller.recreate()
        idle()
        open()
    }

    @Test
    fun tappingExpressionOrResultPutsItIntoEditor() {
        // after =, a record's text replaces the editor's
        open()
        row(0).firstText.performClick()
        idle(1000)
        assertEquals("3×3", activity.binding.editor.text.toString())
        assertFalse(shown)
        // else it goes in at the cursor
        open()
        row(1).secondText.performClick()
        idle(1000)
        assertEquals("3×34", activity.binding.editor.text.toString())
    }

    @Test
    fun clearAsksThenDeletesAllRecords() {
        open()
        panel.toolbarButton.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { storedCount() == 0 }
        // no toast here: the code's ThemeToastRunnable(1) closes the panel 500 ms later
        waitFor { panel.historyList.adapter!!.itemCount == 0 }
        idle(1000)
        assertFalse(shown)
    }
}
