/*
 * Adapts Animator.AnimatorListener so that only the end of an animation runs the given callback,
 * while start, cancel and repeat are ignored.
 */
package app.feedback

import android.animation.Animator

/**
 * 自定义简化监听器
 */
class AnimationEndListener(
    private val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
