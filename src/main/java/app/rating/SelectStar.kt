/*
 * Passes an outline-star click to onStarSelected as that view's position in stars, which is -1 if
 * the view is absent.
 */
package app.rating

import android.view.View
import com.mivelor.lib.rating.RatingActivity

class SelectStar(
    private val activity: RatingActivity,
    private val v: View
) : () -> Unit {
    override fun invoke() {
        activity.onStarSelected(activity.stars.indexOf(v))
    }
}
