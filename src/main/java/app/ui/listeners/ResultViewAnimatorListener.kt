/*
 * Clears the view's textSizeAnimator reference once its animation ends or is cancelled.
 */
package app.ui.listeners

import android.animation.Animator
import com.mivelor.calculator.main.ResultView

class ResultViewAnimatorListener(private val resultView: ResultView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        resultView.textSizeAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        // A cancelled animation also receives onAnimationEnd, so clearing the reference here only
        // does it earlier.
        resultView.textSizeAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
