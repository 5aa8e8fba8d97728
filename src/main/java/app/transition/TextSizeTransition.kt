package app.transition

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import com.mivelor.calculator.common.view.CenterTextButton
import x1.h_2
import x1.n_2

class TextSizeTransition : h_2() {
    /**
     * Only CenterTextButton views record a size and baseline. Other views add no entries.
     */
    fun captureValues(transitionValues: n_2) {
        val view = transitionValues.b

        if (view is CenterTextButton) {
            transitionValues.a.run {
                put(PROPNAME_TEXT_SIZE, view.textSize)
                put(PROPNAME_BASELINE, view.baseline)
            }
        }
    }

    override fun f(transitionValues: n_2) = captureValues(transitionValues)

    override fun i(transitionValues: n_2) = captureValues(transitionValues)

    override fun n(
        sceneRoot: ViewGroup?,
        startValues: n_2?,
        endValues: n_2?
    ): Animator? {
        // Both ends are required, so views that only appear or only disappear are not animated.
        if (startValues == null || endValues == null)
            return null

        val view = endValues.b

        if (view is CenterTextButton) {
            val startSize = startValues.a[PROPNAME_TEXT_SIZE] as Float
            val endSize = endValues.a[PROPNAME_TEXT_SIZE] as Float
            val startBaseline = startValues.a[PROPNAME_BASELINE] as Int
            val endBaseline = endValues.a[PROPNAME_BASELINE] as Int
            // Animates the text size value, and the listener is given both baselines to move
            // between.
            return ValueAnimator.ofFloat(startSize, endSize).apply {
                addUpdateListener(TextSizeUpdateListener(view, startBaseline, endBaseline))
            }
        }

        return null
    }

    companion object {
        private const val PROPNAME_TEXT_SIZE = "com.mivelor.calculator.common.animation.TextSize:textSize"
        private const val PROPNAME_BASELINE = "com.mivelor.calculator.common.animation.TextSize:baseline"
    }
}
