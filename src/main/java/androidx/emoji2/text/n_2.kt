package androidx.emoji2.text

import app.rating.CheckReviewCompleted
import app.rating.TopActivityTracker

/**
 * R8 lambda group of the app, callers use its obfuscated name. Kind 2 runs a callback; kind 3
 * watches the in-app review on a background thread: it waits while the request is pending until
 * Play's review dialog is on top, then CheckReviewCompleted counts the review as done or skipped.
 */
class n_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val tracker = target as TopActivityTracker
                while (tracker.pending && tracker.getActivityName() != REVIEW_ACTIVITY) {
                    Thread.sleep(200L)
                }
                CheckReviewCompleted(tracker, tracker.session).invoke()
            }
            else -> (target as Function0<*>).invoke()
        }
    }

    private companion object {
        const val REVIEW_ACTIVITY = "com.google.android.finsky.inappreviewdialog.InAppReviewActivity"
    }
}
