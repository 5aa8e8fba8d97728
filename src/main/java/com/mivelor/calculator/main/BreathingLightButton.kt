/*
 * Extends MaterialButton to draw a pulsing ring centred on the button while an endlessly reversing
 * animator runs. The constructor reads colour, duration, inner radius and outer radius from styled
 * attributes, then builds a float animator running from the inner radius to the outer one. The
 * start and end callbacks toggle animating and redraw, and onDraw paints the ring only while that
 * flag is set. Detaching from the window cancels the animator.
 */
package com.mivelor.calculator.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import app.ui.listeners.BreathingLightUpdateListener
import app.util.AppUtils
import com.google.android.material.button.MaterialButton

class BreathingLightButton : MaterialButton {

    private val paint: Paint
    private val innerRadius: Int
    val breathingAnimator: ValueAnimator

    /**
     * Starts equal to innerRadius, and onDraw reads it as the ring's current outer edge.
     */
    var outerRadius = 0f
    private var radius = 0f
    private var animating = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val theme = context.theme
        // Indices 0 to 3 follow the order of AppUtils.breathingAttrs, and missing dimensions or
        // colour default to 0.
        val typedArray = theme.obtainStyledAttributes(attrs, AppUtils.breathingAttrs, 0, 0)
        try {
            val rippleColor = typedArray.getColor(0, DEFAULT_VALUE)
            val animationDuration = typedArray.getInteger(1, 300)
            innerRadius = typedArray.getDimensionPixelSize(2, DEFAULT_VALUE)
            val outerRadius = typedArray.getDimensionPixelSize(3, DEFAULT_VALUE)
            // Starting at innerRadius means the stroke width is 0 when the animation begins.
            this.outerRadius = innerRadius.toFloat()
            breathingAnimator =
                ValueAnimator.ofFloat(this.outerRadius, outerRadius.toFloat()).apply {
                    addUpdateListener(BreathingLightUpdateListener(this@BreathingLightButton))
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            animating = true
                            invalidate()
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                            invalidate()
                        }
                        override fun onAnimationCancel(animation: Animator) {
                        }
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    // Infinite reverse repetition grows and shrinks the ring, with each leg
                    // lasting the configured duration (300 ms by default).
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    duration = animationDuration.toLong()
                }
            paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = rippleColor
                style = Paint.Style.STROKE
            }
        } finally {
            // The finally block recycles the array even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // ValueAnimator.cancel also triggers onAnimationEnd, so animating returns to false and the
        // ring stops drawing.
        breathingAnimator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!animating) {
            return
        }
        // The stroke is centred on the path. For example, with innerRadius 20 and outerRadius 30,
        // radius is 25 and the width is 10, so the ring covers 20 to 30.
        radius = (innerRadius + outerRadius) / 2
        paint.strokeWidth = outerRadius - innerRadius
        canvas?.drawCircle(canvas.width / 2f, canvas.height / 2f, radius, paint)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
