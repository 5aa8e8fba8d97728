/*
 * Builds each settings screen under Robolectric and finds rows by their visible English text, so
 * these tests depend on the default strings. views flattens a view tree, text picks the first
 * TextView with exactly that text, and row climbs from a title to the clickable row around it.
 * Tests click rows, then check AppSettings, the visibility of the update views, the WebView's
 * loaded address or the next started activity.
 */
package com.mivelor.calculator.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import analytics.AppSettings
import analytics.UpdateResultRunnable
import com.mivelor.calculator.R
import com.mivelor.calculator.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import settingsui.UpdateAvailableHandler
import settingsui.UpdateUnavailableHandler

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * Pre-order walk: each group comes before its children, and a leaf gives a one-item list. A
     * layout holding two TextViews gives [layout, first, second].
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /**
     * first throws when nothing matches, so calling text also asserts that the label is on screen.
     */
    private fun Activity.text(text: String): TextView =
        views(window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }

    /** The row around a title: the nearest parent with a click listener. */
    private fun row(title: View): View {
        var v = title
        // Starts at the title itself, so a title that is clickable on its own is its own row.
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    @Test
    fun settingsRowsToggleHapticAndSound() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val haptic = AppSettings.hapticOn
        val sound = AppSettings.soundOn
        row(activity.text("Vibration on keypress")).performClick()
        // Each row toggles only its own setting: after the vibration click, sound is unchanged.
        assertNotEquals(haptic, AppSettings.hapticOn)
        assertEquals(sound, AppSettings.soundOn)
        row(activity.text("Sound on keypress")).performClick()
        assertNotEquals(sound, AppSettings.soundOn)
    }

    @Test
    fun pickedDecimalPlacesAreStoredAndChecked() {
        val activity = Robolectric.buildActivity(DecimalPlacesActivity::class.java).setup().get()
        val title = activity.text("3 decimal places")
        val row = row(title)
        row.performClick()
        // Runs the work posted by the click before the stored value is read.
        ShadowLooper.idleMainLooper()
        assertEquals(3, AppSettings.decimalPlaces)
        // The clicked row holds exactly one radio button, and it is the one now checked.
        assertTrue(views(row).filterIsInstance<RadioButton>().single().isChecked)
    }

    @Test
    fun aboutShowsTheVersionAndTheUpdateCheckOutcome() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // the start's own check (Play's client has no store here) reports no update
        waitFor { activity.viewModel.subtitle.value == activity.getString(R.string.about_up_to_date) }
        // The result is not used. The lookup throws if the version label is missing.
        activity.text("Version 1.1.9")
        val update = activity.text("Update")
        // Run directly on the test thread with 2 and 10200, the runnable must make the Update row
        // and the message naming 10200 visible. Run with 1 and 0, it must hide the row again. Each
        // run is followed by idling so the posted UI change lands.
        UpdateResultRunnable(2, UpdateAvailableHandler(activity), 10200, UpdateUnavailableHandler(activity)).run()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, update.visibility)
        assertEquals(View.VISIBLE, activity.text("A new version (10200) is available").visibility)
        UpdateResultRunnable(1, UpdateAvailableHandler(activity), 0, UpdateUnavailableHandler(activity)).run()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, update.visibility)
        // the privacy-policy link opens its page
        row(activity.text("Privacy policy")).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyPolicyPageLoadsItsAddress() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        // Exactly one WebView must exist on the page.
        val webView = views(activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://apps.example/privacy/policy", shadowOf(webView).lastLoadedUrl)
        // Loading the page must not close the activity.
        assertFalse(activity.isFinishing)
    }
}
