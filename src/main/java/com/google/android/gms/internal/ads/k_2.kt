package com.google.android.gms.internal.ads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * The app's own view tweens that R8 merged under this name (rating stars); callers use it as it is.
 */
object k_2 {

    /**
     * Alpha tween from [from] to [to]. The view (and its container, which the screen may have
     * hidden) is shown when the tween starts; unless [keepVisible], it is hidden again at the end.
     */
    @JvmStatic
    fun j(view: View, from: Float, to: Float, duration: Long, delay: Long, keepVisible: Boolean) {
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
            this.duration = duration
            startDelay = delay
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    (view.parent as? View)?.visibility = View.VISIBLE
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!keepVisible) {
                        view.visibility = View.INVISIBLE
                    }
                }
            })
            start()
        }
    }

    /** Scale tween of both axes from the current scale to [scale]. */
    @JvmStatic
    fun b(view: View, scale: Float, duration: Long, delay: Long) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
        ).apply {
            this.duration = duration
            startDelay = delay
            start()
        }
    }
}
