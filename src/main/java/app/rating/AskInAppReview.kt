/*
 * Requests the in-app review flow at most once per calendar day, saving the candidate mark and
 * today's date in preferences before asking. A TopActivityTracker and a new InAppReviewSession are
 * shared by the completion and failure listeners, which later report results through the session's
 * listener. The tracker's pending flag stays set while a request is out and is cleared by a
 * delayed ResetRequestFlag. Any exception clears the flag and reports ERROR.
 */
package app.rating

import android.app.Activity
import androidx.emoji2.text.n_2
import com.google.android.gms.internal.ads.s_2
import com.google.android.play.core.review.ReviewManagerFactory
import com.mivelor.calculator.common.RatingUtils.RateRequestAction
import prefs.LibraryPreferences as Analytics
import app.util2.CalcUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class AskInAppReview(
    private val activity: Activity
) : () -> Unit {

    /**
     * Handed to ReviewFlowListener with the manager and activity when the flow completes.
     */
    private val callback: () -> Unit = RateRequestAction

    override fun invoke() {

        val sess = InAppReviewSession()
        val dt = Analytics.getString("lib_rating_candidate_date", "")
        // The stored value and today's key share the yyyyMMdd pattern and a fixed locale, so a
        // plain string match means the same calendar day.
        val age = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
        // Ask at most once per day
        if (dt == age) {
            s_2.F("already asked for IAR today")
            return
        }

        Analytics.mark("lib_rating_is_candidate")
        // The date is saved before the request is made, so a request that later fails still counts
        // as today's attempt.
        Analytics.putString("lib_rating_candidate_date", SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date()))

        val tracker = TopActivityTracker(activity, sess)

        try {
            s_2.F("IAR sending request")
            // Uses the application context for the review manager and falls back to the activity
            // when that is null.
            val context = activity.applicationContext ?: activity

            val manager = ReviewManagerFactory.create(context)

            if (!tracker.pending) {
                tracker.pending = true
                Executors.newCachedThreadPool().execute(n_2(3, tracker))
                // Clear the pending flag again after a minute
                CalcUtils.runDelayed(60000L, ResetRequestFlag(tracker))
            }

            manager.requestReviewFlow().apply {
                addOnCompleteListener(
                    ReviewFlowListener(
                        tracker,
                        sess,
                        manager,
                        activity,
                        callback
                    )
                )
                addOnFailureListener(
                    ReviewRequestErrorListener(
                        tracker,
                        sess
                    )
                )
            }
        } catch (e: Exception) {
            tracker.pending = false
            sess.listener?.onEvent(RatingEvent.ERROR)
            s_2.F("IAR exception happened")
            s_2.F(e)
        }
    }
}
