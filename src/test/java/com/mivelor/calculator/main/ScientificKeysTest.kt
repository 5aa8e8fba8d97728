/*
 * Runs the main screen with the scientific keypad on and checks that its keys type the expected
 * tokens and give the expected results. It also checks that results follow the decimal places
 * chosen in the settings screen, and that every key follows the sound and haptic settings. Keys
 * are given as space-separated id names and pressed one by one, and each result is polled until it
 * appears.
 */
package com.mivelor.calculator.main

import analytics.AppSettings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivelor.calculator.BuildConfig
import com.mivelor.calculator.settings.DecimalPlacesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The scientific keypad of the main screen, and the settings that reach it. */
@RunWith(RobolectricTestRunner::class)
class ScientificKeysTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        setupProviders()
        AppSettings.firstInstallVersion = BuildConfig.VERSION_CODE
        AppSettings.scientificKeyboard = true
        controller = launchMainScreen()
        idle()
    }

    @After
    fun finish() {
        controller.pause().stop().destroy()
    }

    /**
     * For example, "ac 2 plus 2" presses button_ac, button_2, button_plus and button_2.
     */
    private fun type(keys: String) = keys.split(" ").forEach { activity.key(it) }

    /** Evaluation runs on a worker thread: wait for its record to reach the screen. */
    private fun result(expected: String): String {
        for (i in 0 until 50) {
            idle(50)
            if (activity.binding.resultView.text.toString() == expected) break
            Thread.sleep(20)
        }
        return activity.binding.resultView.text.toString()
    }

    @Test
    fun everyScientificKeyTypesItsTokenAndGivesTheResult() {
        // Each row holds the keys, the expected editor text and the value. The first value of 2
        // holds with angles in degrees: 0.5 + 0.5 + 1. The parentheses key closes an open bracket,
        // and a trailing one may stay open. Negate pressed twice leaves no sign, and a × appears
        // between 2 and π without being typed.
        for ((keys, expression, value) in listOf(
            Triple("sin 3 0 parentheses plus cos 6 0 parentheses plus tan 4 5", "sin(30)+cos(60)+tan(45", "2"),
            Triple("arc_sin 1 parentheses minus arc_cos 0 parentheses plus arc_tan 1", "sin⁻¹(1)-cos⁻¹(0)+tan⁻¹(1", "45"),
            Triple("ln e parentheses plus lg 1 0 0 parentheses plus sqrt 9 parentheses plus cbrt 8", "ln(e)+lg(100)+√(9)+∛(8", "8"),
            Triple("reciprocal 4 plus 2 power 3 plus 3 factorial", "1÷4+2^3+3!", "14.25"),
            Triple("2 0 0 multiply 5 percent", "200×5%", "10"),
            Triple("negate e parentheses multiply 2 pi", "(-e)×2×π", "-17.0794684453"),
            Triple("2 multiply parentheses 5 negate negate plus 3 parentheses plus 4 negate negate", "2×(5+3)+4", "20"),
        )) {
            // ac first clears the previous row's expression.
            type("ac $keys")
            assertEquals(expression, activity.binding.editor.text.toString())
            // The key string is the failure message, so it names the failing row.
            assertEquals(keys, value, result(value))
            type("equals")
            assertEquals(keys, value, result(value))
        }
    }

    @Test
    fun resultsFollowTheDecimalPlacesPickedInSettings() {
        type("pi equals")
        assertEquals("3.1415926536", result("3.1415926536"))
        // The main screen is paused and stopped while the settings screen runs, then restarted and
        // resumed, as when returning to it.
        controller.pause().stop()
        val places = Robolectric.buildActivity(DecimalPlacesActivity::class.java).setup()
        fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
        // Walks up from the label to the nearest ancestor that has a click listener, which is the
        // clickable row.
        var row: View = views(places.get().window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "3 decimal places" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        places.pause().stop().destroy()
        controller.restart().resume()
        // the shown result of = takes the new places, and so does the next live result
        assertEquals("3.142", result("3.142"))
        type("multiply 2")
        // The result is 6.283 and not 6.284 (2 × 3.142): only the display is rounded, and the
        // value keeps π's full precision.
        assertEquals("6.283", result("6.283"))
    }

    @Test
    fun keysFollowTheSoundAndHapticSettings() {
        val keys = activity.scientificKeyboardBinding!!.keypadGrid
        // Both off and on are checked, so a key that only kept its default setting would fail one
        // round.
        for (on in listOf(false, true)) {
            AppSettings.soundOn = on
            AppSettings.hapticOn = on
            idle()
            for (i in 0 until keys.childCount) {
                assertEquals(on, keys.getChildAt(i).isSoundEffectsEnabled)
                assertEquals(on, keys.getChildAt(i).isHapticFeedbackEnabled)
            }
        }
    }
}
