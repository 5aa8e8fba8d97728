/*
 * Decides, on each call to showRatingFlow, whether to ask for a store in-app review, show the
 * library's own rating dialog, or do nothing. Both paths need at least three opens without
 * calculation errors and at least three opens without crashes; the in-app review is tried first
 * and returns early. recordOpenCount keeps the crash-free open count, and rater must be assigned
 * before showRatingFlow runs, since it is read there without a check.
 */
package com.mivelor.calculator.common

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.l0_2
import com.mivelor.lib.rating.RatingActivity
import analytics.AppSettings
import analytics.CompositeAnalytics
import analytics.Experiments
import analytics.FeedbackManager
import app.rating.AskInAppReview
import app.rating.RatingCallback
import app.rating.RatingEvent
import app.rating.RatingSettings
import prefs.LibraryPreferences
import app.ui2.ThemeVariant
import app.util2.CalcUtils

object RatingUtils {

    val TAG = RatingUtils::class.simpleName

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var rater: RatingSettings

    /**
     * Actions queued before start-up assigns rater; run once, when initialized is set.
     */
    val pendingActions = ArrayList<() -> Unit>()

    @Volatile
    var initialized = false

    private var inForeground = false

    fun setIsInForeground(isInForeground: Boolean) {
        inForeground = isInForeground
    }

    // in-app review state of the current open
    var displayed = false
    var clicked = false
    var dismissed = false
    var ratingEnabled = false

    /**
     * Limits the increment to one per process, so repeated calls in one open do not inflate the
     * count.
     */
    private var openCountRecorded = false

    @Volatile
    var ratingInProgress = false
        private set

    /**
     * Set both by RateRequestAction and after the library dialog is launched.
     */
    var ratingDialogShown = false
        private set

    internal object RateRequestAction : () -> Unit {
        override fun invoke() {
            CompositeAnalytics.logRate("rate_request")
            ratingDialogShown = true
        }
    }

    /**
     * Example: stored count 2 and no crash reason on the first call stores 3; later calls without
     * a crash reason change nothing, while a crash reason on any call resets it to 0.
     */
    fun recordOpenCount(hasCrashReason: Boolean) {
        if (!openCountRecorded) {
            val openCount = if (hasCrashReason) 0 else AppSettings.openCountWithNoCrashes + 1
            AppSettings.openCountWithNoCrashes = openCount
            Log.d(TAG, "openCountWithNoCrashes=$openCount")
            openCountRecorded = true
        } else if (hasCrashReason) {
            AppSettings.openCountWithNoCrashes = 0
            Log.d(TAG, "openCountWithNoCrashes=0")
        }
    }

    /**
     * Records the time before leaving the app; the observer compares it with the time of the next
     * resume to judge the visit.
     */
    private fun ComponentActivity.rateInGooglePlay() {
        val startTimeMillis = System.currentTimeMillis()
        l0_2.t(this)
        val registry = this.lifecycle
        registry.addObserver(RateInGooglePlayObserver(registry, startTimeMillis))
    }

    fun showRatingFlow(activity: ComponentActivity) {
        val ratingCallback = object : RatingCallback {

            override fun onEvent(event: RatingEvent) {
                when (event) {
                    RatingEvent.IAR_CANDIDATE -> activity.rateInGooglePlay()
                    RatingEvent.FEEDBACK -> FeedbackManager.FeedbackLauncher.openFeedback(activity)
                    else -> {}
                }
            }

            override fun onRatingSelected(stars: Int) {
                CompositeAnalytics.logRate("cancel_dialog_$stars")
            }

            // stars is zero-based: 0 maps to one star and 4 to the five-star candidate, and any
            // other value falls back to the one-star event; for example stars 4 and size 2 log
            // five_star_candidate_in_dialog_2.
            override fun onSizeChanged(stars: Int, size: Int) {
                val logRate: (String) -> Unit = CompositeAnalytics.Companion::logRate
                logRate(
                    when (stars) {
                        0 -> "one_star_in_dialog_$size"
                        1 -> "two_star_in_dialog_$size"
                        2 -> "three_star_in_dialog_$size"
                        3 -> "four_star_in_dialog_$size"
                        4 -> "five_star_candidate_in_dialog_$size"
                        else -> "one_star_in_dialog_$size"
                    }
                )
            }
        }

        // Checks run in order and only the first failing reason is logged; for example a candidate
        // with 3 error-free opens but 2 crash-free opens is rejected with reason
        // openCountWithNoCrashes.
        val allowedToRateForReal = if (!rater.isInAppReviewCandidate()) {
            Log.d(TAG, "allowedToRateForReal: false, reason: isInAppReviewCandidate()")
            false
        } else if (AppSettings.openCountWithNoCalculationErrors < 3) {
            Log.d(TAG, "allowedToRateForReal: false, reason: openCountWithNoCalculationErrors")
            false
        } else if (AppSettings.openCountWithNoCrashes >= 3) {
            Log.d(TAG, "allowedToRateForReal: true")
            true
        } else {
            Log.d(TAG, "allowedToRateForReal: false, reason: openCountWithNoCrashes")
            false
        }

        if (allowedToRateForReal) {
            // The listener is set before the review is scheduled so its events reach
            // ratingCallback, where IAR_CANDIDATE starts the store visit.
            RatingSettings.listener = ratingCallback
            CalcUtils.runDelayed(640L, AskInAppReview(activity))
            // Returning here keeps the in-app review and the library dialog from both starting in
            // one call.
            return
        }

        // The same open-count thresholds apply here, but gated by isTimeToShowRatingDialog instead
        // of the in-app review check.
        val allowedToRate = if (!rater.isTimeToShowRatingDialog()) {
            Log.d(TAG, "allowedToRate: false, reason: isTimeToShowRatingDialog()")
            false
        } else if (AppSettings.openCountWithNoCalculationErrors < 3) {
            Log.d(TAG, "allowedToRate: false, reason: openCountWithNoCalculationErrors")
            false
        } else if (AppSettings.openCountWithNoCrashes >= 3) {
            Log.d(TAG, "allowedToRate: true")
            true
        } else {
            Log.d(TAG, "allowedToRate: false, reason: openCountWithNoCrashes")
            false
        }

        if (allowedToRate) {
            val enableSmileyExperiment = Experiments.buttonExperiment.groupId == 1
            // Only MODE_NIGHT_YES counts as dark; every other night mode, including following the
            // system, gives the light theme.
            val isDarkMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
            val themeVariant = if (isDarkMode) ThemeVariant.DARK else ThemeVariant.LIGHT

            RatingSettings.listener = ratingCallback
            rater.config.theme = themeVariant
            // The counter is incremented and stored before the launch, so the first showing gets
            // ordinal 1 and logs show_dialog_1.
            val ordinal = LibraryPreferences.preferences.getInt("lib_rating_shown_count", 0) + 1
            val editor = LibraryPreferences.preferences.edit()
            editor.putInt("lib_rating_shown_count", ordinal)
            editor.apply()
            val bundle = Bundle()
            bundle.putSerializable("arg_rater_config", rater.config)
            bundle.putInt("arg_ordinal", ordinal)
            bundle.putBoolean("arg_is_smiley_rating", enableSmileyExperiment)
            val intent = Intent(activity, RatingActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            val previousTime = System.currentTimeMillis()
            val timeEditor = LibraryPreferences.preferences.edit()
            timeEditor.putLong("lib_rating_previous_time", previousTime)
            timeEditor.apply()

            CompositeAnalytics.logRate("show_dialog_$ordinal")
            ratingDialogShown = true
        }
    }
}
