/*
 * Finishes the rating activity with CANCEL, then reports its current ratingOrdinal to the global
 * listener when one is set.
 */
package app.rating

import com.mivelor.lib.rating.RatingActivity

class CancelRating(
    private val activity: RatingActivity
) : () -> Unit {
    override fun invoke() {
        activity.finishWithResult(RatingEvent.CANCEL)
        RatingSettings.listener?.onRatingSelected(activity.ratingOrdinal)
    }
}
