/*
 * Resets the editor's textSizeAnimator field to null when a text-size animation ends or is
 * cancelled; start and repeat events are ignored, so either outcome leaves the field cleared.
 */
package app.ui.listeners

import android.animation.Animator
import com.mivelor.calculator.main.CalculatorEditor

class AnimationResetListener(private val editor: CalculatorEditor) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        editor.textSizeAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        editor.textSizeAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {}

}
