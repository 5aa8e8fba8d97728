/*
 * Runs CancelRating for the activity after a 160L delay through CalcUtils.runDelayed.
 */
package app.rating

import com.mivelor.lib.rating.RatingActivity
import app.util2.CalcUtils

class ScheduleCancel(
    private val activity: RatingActivity
) : () -> Unit {
    override fun invoke() {
        CalcUtils.runDelayed(160L, CancelRating(activity))
    }
}
