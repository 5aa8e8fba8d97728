/*
 * Animator update hook that applies each animated Int value as the composer input's height.
 */
package app.feedback

import android.animation.ValueAnimator
import app.ui2.setHeight

class HeightUpdateListener(private val host: ComposerView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because ExpandAction animates with ValueAnimator.ofInt.
        val value = animation.animatedValue as Int
        // 设置EditText高度动画
        host.input.setHeight(value)
    }
}
