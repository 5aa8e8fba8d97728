/*
 * On every animation frame, copies the animator's current value into the button's outerRadius and
 * invalidates the button so it redraws at that radius.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.mivelor.calculator.main.BreathingLightButton

internal class BreathingLightUpdateListener(
    private val button: BreathingLightButton
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Throws ClassCastException unless the animator produces Float values.
        button.outerRadius = animation.animatedValue as Float
        button.invalidate()
    }
}
