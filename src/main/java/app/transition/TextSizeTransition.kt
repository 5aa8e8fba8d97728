/*
 * Animates the text size of CenterTextButton views between two scenes while the text slides from
 * its old baseline to its new one. Both captures store the pixel text size and the baseline under
 * namespaced keys. createAnimator turns them into a ValueAnimator over the size, and its listener
 * applies each frame.
 */
package app.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import com.mivelor.calculator.common.view.CenterTextButton
import android.util.TypedValue
import androidx.transition.Transition
import androidx.transition.TransitionValues

class TextSizeTransition : Transition() {
    fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view

        if (view is CenterTextButton) {
            transitionValues.values.run {
                put(PROPNAME_TEXT_SIZE, view.textSize)
                put(PROPNAME_BASELINE, view.baseline)
            }
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // A view present in only one scene gets no animation.
        if (startValues == null || endValues == null)
            return null

        val view = endValues.view

        if (view is CenterTextButton) {
            val startSize = startValues.values[PROPNAME_TEXT_SIZE] as Float
            val endSize = endValues.values[PROPNAME_TEXT_SIZE] as Float
            val startBaseline = startValues.values[PROPNAME_BASELINE] as Int
            val endBaseline = endValues.values[PROPNAME_BASELINE] as Int
            return ValueAnimator.ofFloat(startSize, endSize).apply {
                addUpdateListener(TextSizeUpdateListener(view, startBaseline, endBaseline))
            }
        }

        return null
    }

    /**
     * Applies the animated text size and moves the text by the baseline difference as it goes.
     */
    class TextSizeUpdateListener(
        private val view: CenterTextButton, private val startBaseline: Int, private val endBaseline: Int
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Pixel units match the textSize getter used at capture; the default unit would
            // rescale the value.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation.animatedValue as Float)
            // With baselines 60 and 40, translationY goes from 20 at fraction 0 to 0 at fraction
            // 1, so the text starts at its old baseline and settles on the new layout.
            view.translationY = (startBaseline - endBaseline) * (1 - animation.animatedFraction)
        }
    }

    companion object {
        private const val PROPNAME_TEXT_SIZE = "com.mivelor.calculator.common.animation.TextSize:textSize"
        private const val PROPNAME_BASELINE = "com.mivelor.calculator.common.animation.TextSize:baseline"
    }
}
