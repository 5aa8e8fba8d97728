/*
 * Checks the library's rating prompt: when it is due, which activity RatingUtils.showRatingFlow
 * starts, and what a star choice or a close writes into the LibraryPreferences keys that decide
 * the next showing. Before each test, the app is marked as installed three days ago with three
 * clean opens, so the prompt is due, and a bare ComponentActivity hosts the flow. showDialog
 * builds the RatingActivity from the intent the host received. The last tests write the stored
 * times and counts directly and query RatingUtils.rater to trace the due rule step by step.
 */
package com.mivelor.lib.rating

import android.content.Intent
import androidx.activity.ComponentActivity
import analytics.AppSettings
import app.rating.AskInAppReview
import app.rating.RatingCallback
import app.rating.RatingEvent
import app.rating.RatingSettings
import com.mivelor.calculator.R
import com.mivelor.calculator.common.RatingUtils
import com.mivelor.calculator.main.idle
import com.mivelor.calculator.main.launchMainScreen
import com.mivelor.calculator.main.setupProviders
import com.mivelor.calculator.waitFor
import com.mivelor.lib.feedback.ui.ConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.LibraryPreferences
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RatingFlowTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val prefs get() = LibraryPreferences.preferences
    private lateinit var host: ComponentActivity

    @Before
    fun installedThreeDaysAgoWithCleanOpens() {
        AppSettings.openCountWithNoCalculationErrors = 3
        AppSettings.openCountWithNoCrashes = 3
        // Three days back is past the two-day start tested below, so the dialog is due in every
        // test that keeps this value.
        prefs.edit().putLong("lib_rating_install_time", System.currentTimeMillis() - 3 * day).apply()
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun showDialog(): RatingActivity {
        RatingUtils.showRatingFlow(host)
        // nextStartedActivity takes the intent off Robolectric's queue, so later reads see only
        // newer starts.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, intent.component!!.className)
        val rating = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        // the stars take clicks once their sweep is over, the close button after 2 s
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return rating
    }

    @Test
    fun theMainScreenShowsTheDialogOnceItIsDue() {
        setupProviders()
        val main = launchMainScreen().get()
        idle()
        // The real main screen, with the same due state, starts the rating activity by itself.
        assertEquals(RatingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun lowRatingOpensFeedback() {
        val rating = showDialog()
        // Stars are indexed from 0, so index 1 is the second star, which counts as a low rating.
        rating.stars[1].performClick()
        assertEquals(rating.getString(R.string.rating_message_low), rating.binding.ratingMessage.text.toString())
        rating.binding.ratingButton.getChildAt(0).performClick()
        assertTrue(rating.isFinishing)
        assertEquals(ConversationActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // After a low rating, the prompt is never asked again.
        assertTrue(prefs.getBoolean("lib_rating_never_ask", false))
    }

    @Test
    fun topRatingOpensTheStorePage() {
        val rating = showDialog()
        rating.stars[4].performClick()
        rating.binding.ratingButton.getChildAt(0).performClick()
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.mivelor.calculator", store.dataString)
        // A top rating marks the user as a candidate, which is what sends the later flow to in-app
        // review.
        assertTrue(prefs.getBoolean("lib_rating_is_candidate", false))
    }

    @Test
    fun closedDialogIsNotDueAgainWithinTheInterval() {
        val rating = showDialog()
        rating.binding.ratingCloseButton.performClick()
        // Lets the close finish before checking.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(rating.isFinishing)
        // Closing counts as a showing, so the next due check falls inside the interval.
        assertFalse(RatingUtils.rater.isTimeToShowRatingDialog())
    }

    @Test
    fun inAppReviewFailureIsReportedAndAskedOncADay() {
        prefs.edit().putBoolean("lib_rating_is_candidate", true).apply()
        // The list is thread-safe because the skip event comes from a watcher thread while the
        // test reads on its own thread.
        val events = java.util.concurrent.CopyOnWriteArrayList<RatingEvent>()
        RatingUtils.showRatingFlow(host)
        // The listener is set after the call but before the looper is idled, so events delivered
        // once the looper runs are recorded.
        RatingSettings.listener = object : RatingCallback {
            override fun onRatingSelected(value: Int) {}
            override fun onEvent(event: RatingEvent) { events.add(event) }
            override fun onSizeChanged(width: Int, height: Int) {}
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // no custom dialog: the in-app review goes first, and without Play it fails
        assertEquals(null, shadowOf(host).nextStartedActivity)
        assertTrue(RatingEvent.ERROR in events)
        // then the watcher thread's skip, once the request is no longer pending
        waitFor { RatingEvent.IAR_SKIP in events }
        val count = events.size
        AskInAppReview(host).invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // A second ask on the same day adds no events, so in-app review is requested at most once
        // a day.
        assertEquals(count, events.size)
    }

    @Test
    fun dialogIsDueAfterTheStartDaysBelowTheMaximumOutsideTheInterval() {
        val rater = RatingUtils.rater
        val now = System.currentTimeMillis()
        prefs.edit().putLong("lib_rating_install_time", now - day).apply()
        // One day after install is too early and two days is due, so the start is two days.
        assertFalse(rater.isTimeToShowRatingDialog())
        prefs.edit().putLong("lib_rating_install_time", now - 2 * day).apply()
        assertTrue(rater.isTimeToShowRatingDialog())
        prefs.edit().putLong("lib_rating_previous_time", now - 6 * day).apply()
        // A previous showing 6 days ago is still within the interval, while 7 days is outside it.
        assertFalse(rater.isTimeToShowRatingDialog())
        prefs.edit().putLong("lib_rating_previous_time", now - 7 * day).putInt("lib_rating_shown_count", 3).apply()
        // At 7 days, a shown count of 3 still blocks the dialog and 2 lets it show, so below 3
        // showings is required.
        assertFalse(rater.isTimeToShowRatingDialog())
        prefs.edit().putInt("lib_rating_shown_count", 2).apply()
        assertTrue(rater.isTimeToShowRatingDialog())
        prefs.edit().putBoolean("lib_rating_never_ask", true).apply()
        // The never-ask flag overrides every other condition.
        assertFalse(rater.isTimeToShowRatingDialog())
    }

    @Test
    fun aCrashKeepsTheDialogAway() {
        // Recording an open with a crash removes the clean-open streak, so no rating activity
        // starts.
        RatingUtils.recordOpenCount(true)
        RatingUtils.showRatingFlow(host)
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}
