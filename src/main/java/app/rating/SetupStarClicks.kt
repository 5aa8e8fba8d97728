/*
 * Attaches a click action to each outline and solid star, and each action reports the view's index
 * in its own list. Both rows therefore report the same index for the same position.
 */
package app.rating

import com.mivelor.lib.rating.RatingActivity
import app.ui2.setOnClickAction

class SetupStarClicks(
    private val activity: RatingActivity
) : () -> Unit {
    override fun invoke() {
        activity.stars.forEach { v ->
            v.setOnClickAction(SelectStar(activity, v))
        }
        activity.solidStars.forEach { v ->
            v.setOnClickAction(SelectSolidStar(activity, v))
        }
    }
}
