/*
 * Animates an integer from the footer's measured height to the header plus body height over 320
 * ms, passing every frame to the activity's updateCardTop.
 */
package app.rating

import android.animation.ValueAnimator
import com.mivelor.lib.rating.RatingActivity

class AnimateRatingLayout(
    private val activity: RatingActivity
) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        val targetHeight =
            binding.header.measuredHeight +
                    binding.body.measuredHeight
        binding.footer.animate()
        ValueAnimator.ofInt(binding.footer.measuredHeight, targetHeight).apply {
            addUpdateListener(activity::updateCardTop)
            duration = 320
            start()
        }
    }
}
