/*
 * Judges an in-app review by whether the tracker sees the review dialog activity on top. If so, it
 * marks lib_rating_completed and reports IAR_SUCC, and otherwise it reports IAR_SKIP.
 */
package app.rating

import prefs.LibraryPreferences as Analytics

class CheckReviewCompleted(
    private val tracker: TopActivityTracker,
    private val session: InAppReviewSession
) : () -> Unit {

    override fun invoke() {
        val ok = tracker.getActivityName() == "com.google.android.finsky.inappreviewdialog.InAppReviewActivity"
        if (ok) {
            Analytics.mark("lib_rating_completed")
            session.listener?.onEvent(RatingEvent.IAR_SUCC)
        } else {
            session.listener?.onEvent(RatingEvent.IAR_SKIP)
        }
    }
}
