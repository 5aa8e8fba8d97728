/*
 * Clears the animator tag on a TextView when its animation ends or is cancelled, so a finished
 * animator is no longer reachable through that tag.
 */
package app.ui

import android.animation.Animator
import android.widget.TextView
import com.mivelor.calculator.R

class TagClearingAnimatorListener(
    private val view: TextView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        view.setTag(R.id.tag_layout_weight_animator, null)
    }

    override fun onAnimationEnd(animation: Animator) {
        view.setTag(R.id.tag_layout_weight_animator, null)
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}

}
