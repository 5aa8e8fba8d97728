/*
 * Passes the solid star and the outline star at the same index to two k_2 calls, each with twice
 * stepDuration and a 0L delay.
 */
package app.rating

import com.google.android.gms.internal.ads.k_2
import com.mivelor.lib.rating.RatingActivity

class AnimateStarReveal(
    private val activity: RatingActivity,
    private val index: Int,
    private val stepDuration: Long
) : () -> Unit {
    override fun invoke() {
        val solidStarView = activity.solidStars[index]
        // E.g. a stepDuration of 100 gives 200 for both calls, and index must be valid in both
        // solidStars and stars.
        val duration = stepDuration * 2

        k_2.b(
            solidStarView,
            1f,
            duration,
            0L,
        )

        k_2.j(
            activity.stars[index],
            0F,
            1f,
            duration,
            0L,
            true,
        )
    }
}
