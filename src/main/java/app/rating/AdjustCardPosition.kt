/*
 * Sets the rating dialog card's top margin from the header and body heights measured in the last
 * layout pass, so it must run after those views are measured.
 */
package app.rating

import com.mivelor.lib.rating.RatingActivity
import app.ui2.setTopMargin
import app.util2.CalcUtils

class AdjustCardPosition(
    private val activity: RatingActivity
) : () -> Unit {
    override fun invoke() {
        val h = CalcUtils.getScreenHeight()
        val bn = activity.binding
        val headerHeight = bn.header.measuredHeight
        val bodyHeight = bn.body.measuredHeight

        // With no screen height the margin is half the content height; otherwise it is a third of
        // the free space, e.g. h=1800, header 300, body 600 gives (1800-900)/3 = 300.
        if (h == 0) {
            bn.ratingDialogCard.setTopMargin(
                (headerHeight + bodyHeight) / 2,
            )
        } else {
            bn.ratingDialogCard.setTopMargin(
                (h - headerHeight - bodyHeight) / 3,
            )
        }
    }
}
