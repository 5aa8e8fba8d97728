/*
 * Applies each animated value of a ValueAnimator to a view, chosen by type: a float text size for
 * a TextView, or an int height for a ComposerView's input.
 */
package app.ui

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.feedback.ComposerView

class ViewUpdateListener(private val target: View, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(va: ValueAnimator) {
        // Type 0 sets the TextView's text size in pixels. Any other type sets the ComposerView
        // input's height.
        when (type) {
            0 -> {
                (target as TextView).run {
                    // A value that is not a Float is skipped rather than applied.
                    val value = va.animatedValue as? Float
                    value?.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
                    }
                }
            }
            else -> {
                (target as ComposerView).run {
                    // The animator must produce Int values, because this is a hard cast.
                    val value = va.animatedValue as Int
                    input.setHeight(value)
                }
            }
        }
    }

}
