/*
 * Clears a tracker's pending flag, which AskInAppReview schedules after it starts a request.
 */
package app.rating

class ResetRequestFlag(
    tracker: TopActivityTracker
) : () -> Unit {
    private val request: InAppReviewSession.ActivityTracker = tracker

    override fun invoke() {
        request.pending = false
    }
}
