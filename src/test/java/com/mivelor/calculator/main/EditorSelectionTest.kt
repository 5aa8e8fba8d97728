package com.mivelor.calculator.main

import analytics.AppSettings
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.ActionMode
import android.view.InputDevice
import android.view.MotionEvent
import android.widget.TextView
import com.mivelor.calculator.BuildConfig
import com.mivelor.calculator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * The selection menus of the editor and the result view (the code's editor_selection and
 * result_selection), opened by a finger as on a device: real graphics, as the launcher runs (a
 * visible window, laid-out text), and touch-screen events, which the platform's selection toolbar needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorSelectionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val clipboard get() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Before
    fun start() {
        setupProviders()
        AppSettings.firstInstallVersion = BuildConfig.VERSION_CODE
        controller = launchMainScreen()
        idle()
    }

    @After
    fun finish() {
        controller.pause().stop().destroy()
    }

    /** A finger at [x] (the end of the view's text) for [hold] ms, then the text menu it opens. */
    private fun touch(view: TextView, hold: Long, x: Float = view.width - 20f): ActionMode {
        val t = SystemClock.uptimeMillis()
        val finger = { action: Int, at: Long ->
            MotionEvent.obtain(t, at, action, x, view.height / 2f, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        }
        view.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, t))
        idle(hold)
        view.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, t + hold))
        // the platform's floating toolbar starts once its text classification (off here) is back
        for (i in 0 until 50) {
            idle(50)
            ReflectionHelpers.getField<ActionMode?>(ReflectionHelpers.getField<Any>(view, "mEditor"), "mTextActionMode")?.let { return it }
            Thread.sleep(20)
        }
        error("no selection menu")
    }

    private fun ActionMode.items() = (0 until menu.size()).map { menu.getItem(it).itemId }

    private fun shared() = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    @Test
    fun resultTapSelectsItAndOffersCopyAndShare() {
        listOf("1", "2", "plus", "3").forEach { activity.key(it) }
        val result = activity.binding.resultView
        for (i in 0 until 50) if (result.text.toString() == "15") break else { idle(50); Thread.sleep(20) }
        val mode = touch(result, 50)
        assertEquals(0 to 2, result.selectionStart to result.selectionEnd)
        assertEquals(listOf(R.id.result_copy, R.id.result_share), mode.items())
        mode.menu.performIdentifierAction(R.id.result_copy, 0)
        assertEquals("15", clipboard)
        assertEquals(app.getString(R.string.toast_copy), ShadowToast.getTextOfLatestToast())
        touch(result, 50).menu.performIdentifierAction(R.id.result_share, 0)
        assertEquals("15", shared())
    }

    @Test
    fun editorSelectionSharesCopiesAndCuts() {
        listOf("4", "5", "multiply", "6").forEach { activity.key(it) }
        val editor = activity.binding.editor
        // a long press selects the token under the finger
        val mode = touch(editor, 700)
        assertEquals(3 to 4, editor.selectionStart to editor.selectionEnd)
        assertEquals(listOf(R.id.editor_share, R.id.editor_copy, R.id.editor_cut), mode.items())
        mode.menu.performIdentifierAction(R.id.editor_share, 0)
        assertEquals("6", shared())
        touch(editor, 700).menu.performIdentifierAction(R.id.editor_copy, 0)
        assertEquals("6", clipboard)
        touch(editor, 700).menu.performIdentifierAction(R.id.editor_cut, 0)
        assertEquals("45×", editor.text.toString())
        assertEquals("6", clipboard)
    }

    @Test
    fun editorInsertionMenuSelectsAll() {
        listOf("4", "5", "multiply", "6").forEach { activity.key(it) }
        val editor = activity.binding.editor
        // a long press off the right-aligned expression places the cursor and opens the insertion menu
        val mode = touch(editor, 700, editor.width / 2f)
        assertEquals(listOf(R.id.editor_select, R.id.editor_select_all), mode.items())
        mode.menu.performIdentifierAction(R.id.editor_select_all, 0)
        idle() // the taps that Select all posts
        assertEquals(0 to 4, editor.selectionStart to editor.selectionEnd)
    }
}
