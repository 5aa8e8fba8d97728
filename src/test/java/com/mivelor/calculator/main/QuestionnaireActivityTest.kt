/*
 * Checks that the questionnaire screen, opened with the key-shape and keyboard-height groups both
 * set to 1, loads one exact form address into its only WebView. It also checks that opening the
 * screen turns off the questionnaire button flag.
 */
package com.mivelor.calculator.main

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import analytics.AppSettings
import analytics.Experiments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuestionnaireActivityTest {

    /**
     * Flattens a view tree depth-first, listing each ViewGroup before its children.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    @Test
    fun roundKeysAndLowKeyboardGetTheirForm() {
        val context = RuntimeEnvironment.getApplication()
        AppSettings.firstInstallVersion = 10050
        AppSettings.keyShapeGroupId = 1
        AppSettings.keyboardHeightGroupId = 1
        AppSettings.showQuestionnaireButton = true
        Experiments.keyShapeExperiment = Experiments.KeyShapeExperiment(context)
        Experiments.keyboardHeightExperiment = Experiments.KeyboardHeightExperiment(context)
        val activity = Robolectric.buildActivity(QuestionnaireActivity::class.java).setup().get()
        // single() fails if the screen holds no WebView or more than one.
        val webView = views(activity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://docs.google.com/forms/d/e/FORM_ID_ROUND_LOW/viewform?usp=sf_link", shadowOf(webView).lastLoadedUrl)
        // Opening the screen clears the flag that was set to true above.
        assertFalse(AppSettings.showQuestionnaireButton)
    }
}
