package com.mivelor.calculator

import android.app.Activity
import analytics.AppSettings
import analytics.ErrorReporter
import analytics.Experiments
import app.feedback2.FeedbackRepository
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

// ProcessLifecycleOwner starts once per JVM (once per process on a device): tests that run first in a
// shared sandbox leave it started, so this class takes its own sandbox to see the process start
@Config(instrumentedPackages = ["androidx.lifecycle"])
@RunWith(RobolectricTestRunner::class)
class CalculatorApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // Robolectric creates no manifest provider by itself; a device creates this one before onCreate
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun startsThenCountsTheOpen() {
        assertTrue(app is CalculatorApplication)
        assertTrue(AppSettings.oneTimeInfoSaved)
        assertEquals(10109, AppSettings.firstInstallVersion)
        assertEquals(
            listOf(app.getString(R.string.lib_feedback_default_1), app.getString(R.string.lib_feedback_default_2)),
            FeedbackRepository.LocalStore.loadAll().map { it.content }
        )
        // the install takes part, so its group is drawn once and kept
        assertEquals(AppSettings.adLoadGroupId, Experiments.displayExperiment.groupId)
        assertEquals(AppSettings.adLoadGroupId, Experiments.DisplayExperiment().groupId)
        for (i in 0 until 50) if (!ErrorReporter.initialized) Thread.sleep(100)
        assertTrue(ErrorReporter.initialized)

        // the 9th open, a day after the last: a new day, and the questionnaire prompt ends
        AppSettings.appOpenCount = 8
        AppSettings.showQuestionnaireButton = true
        AppSettings.lastAppOpenTime = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(9, AppSettings.appOpenCount)
        assertEquals(1, AppSettings.appOpenDays)
        assertFalse(AppSettings.showQuestionnaireButton)
    }

    @Test
    fun installsBeforeTheExperimentStayOutOfIt() {
        AppSettings.firstInstallVersion = 10100
        AppSettings.adLoadGroupId = -1
        assertEquals(0, Experiments.DisplayExperiment().groupId)
        assertEquals(-1, AppSettings.adLoadGroupId)
    }
}
