/*
 * Drives the main calculator screen under Robolectric to check two one-time prompts: the theme
 * tip, a popup that appears while the toolbar's breathing button animates, and the questionnaire
 * dialog that All Clear raises. Each test seeds AppSettings before launch, because the screen
 * reads them at start-up, then lets time pass with idle and inspects the latest popup, dialog or
 * started activity. launch creates the controller and finish tears it down, so every test must
 * launch at least once.
 */
package com.mivelor.calculator.main

import analytics.AppSettings
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mivelor.calculator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TipsAndPromptsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned only by launch; a relaunch replaces it, and finish destroys whichever controller is
     * current.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun providers() {
        setupProviders()
    }

    @After
    fun finish() {
        // Lifecycle order matters: pause, then stop, then destroy, as a device would run them.
        controller.pause().stop().destroy()
    }

    private fun launch(ms: Long = 400) {
        controller = launchMainScreen()
        idle(ms)
    }

    /**
     * Null when no popup has been shown. Comparing the object across a relaunch shows whether a
     * new popup appeared.
     */
    private val latestPopup get() = shadowOf(app).latestPopupWindow

    @Test
    fun themeTipShowsOnceWhileTheBreathingButtonBreathes() {
        // an install from before version 10008, as start-up recorded it then
        AppSettings.firstInstallVersion = 10007
        // frames only as time is let pass: Robolectric cuts the infinite breathing to one round trip
        ShadowChoreographer.setPaused(true)
        launch(20)
        // With frames paused, 20 ms is enough for the tip to show, and it must have been shown by
        // then.
        val tip = latestPopup!!
        assertTrue(tip.isShowing)
        assertEquals(app.getString(R.string.theme_tip), (tip.contentView as TextView).text.toString())
        val button = activity.binding.subToolbar.breathingButton
        val radius = button.outerRadius
        // Five 20 ms steps let a few frames run, so the breathing animation has moved the outer
        // radius past its starting value.
        repeat(5) { idle(20) }
        assertTrue(button.outerRadius > radius)
        tip.contentView.performClick()
        // One click on the tip must both dismiss it and stop the breathing animator.
        assertFalse(tip.isShowing || button.breathingAnimator.isStarted)

        // The first controller is destroyed before the relaunch, so the second start sees the tip
        // already recorded as shown.
        controller.pause().stop().destroy()
        launch()
        // The same popup object is still the latest, so the second start showed no new tip.
        assertSame(tip, latestPopup)
    }

    /**
     * Fails at once through !! if the AC button is missing. The idle lets the click's follow-up
     * work run before the caller checks dialogs.
     */
    private fun allClear() = activity.findViewById<View>(R.id.button_ac)!!.performClick().also { idle() }

    @Test
    fun questionnairePromptAfterAllClearOnTheThirdOpen() {
        AppSettings.firstInstallVersion = 10109
        // the third open, as start-up counts them
        AppSettings.appOpenCount = 3
        launch()

        allClear()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(QuestionnaireActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(dialog.isShowing)
        // Accepting the prompt leaves no tip popup behind.
        assertEquals(null, latestPopup)
        // shown once
        allClear()
        // No new dialog after a second All Clear, so the prompt is shown only once while
        // questionnaireDialogShowed stays set.
        assertSame(dialog, ShadowDialog.getLatestDialog())

        // dismissed instead: the tip points at the questionnaire button
        AppSettings.questionnaireDialogShowed = false
        allClear()
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(second.isShowing)
        assertEquals(app.getString(R.string.questionnaire_tip), (latestPopup!!.contentView as TextView).text.toString())
        assertTrue(latestPopup!!.isShowing)
        // Dismissing the dialog turns the questionnaire button on, and the history button in the
        // title bar remains shown.
        assertTrue(AppSettings.showQuestionnaireButton)
        assertTrue(activity.binding.titleBar.historyButton.isShown)
    }
}
