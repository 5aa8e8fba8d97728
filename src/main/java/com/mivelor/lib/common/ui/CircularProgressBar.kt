/*
 * Draws a ring-shaped progress indicator: a full background oval, then a foreground arc whose
 * sweep is progress scaled against maximal and whose start is measured in degrees from the top. A
 * value passed to setProgress is clamped into pendingProgress. It then either goes straight into
 * currentProgress or is reached by a ValueAnimator, posted on a main-looper Handler, whose frames
 * call setInternalProgress. In indeterminate mode advanceIndeterminate reposts itself once per
 * animation duration: it flips indeterminateReversed and animates 0 to 100, while
 * updateAnimatedProgress rotates indeterminateStart. XML attributes are applied once in init
 * through the property setters, so paints, limits and mode are set before the first draw.
 */
package com.mivelor.lib.common.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import app.util2.CalcUtils
import com.mivelor.calculator.R
import kotlin.math.max
import kotlin.math.min

class CircularProgressBar(context: Context, attributeSet: AttributeSet?) : View(
    context,
    attributeSet
) {

    private val bgPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }
    private val fgPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }
    private val bounds = RectF()
    private var animator: ValueAnimator? = null
    private var handler: Handler? = null
    /**
     * Start angle used only in indeterminate mode; updateAnimatedProgress rewrites it on every
     * frame, and setting it redraws.
     */
    private var indeterminateStart = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Starts true because advanceIndeterminate flips it before the first animation, so the first
     * cycle runs with false.
     */
    private var indeterminateReversed = true
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Kept as a field so removeCallbacks can cancel exactly this repost loop.
     */
    private val indeterminateRunnable: Runnable = Runnable { advanceIndeterminate(this) }
    /**
     * Stays false until the first animator frame; while animateDuration is nonzero, onDraw draws a
     * zero sweep until then, so the arc does not jump ahead of its animation.
     */
    private var animated = false
    /**
     * Read by the posted lambda when it runs, not when it is posted, so a later setProgress call
     * before then changes the animation target.
     */
    private var pendingProgress = 0f

    var maximal: Float = 100f
        set(value) {
            // Zero or negative values throw, which keeps the division by maximal in onDraw valid.
            if (value <= 0) throw IllegalArgumentException("maximal must be positive")
            field = value
            invalidate()
        }

    private var currentProgress = 0f

    val progress: Float
        get() = currentProgress

    var start: Float = 0f
        set(value) {
            // Truncates to whole degrees and brings values above 360 down by steps of 360;
            // negatives clamp to 0. Example: 725.7 becomes 725, then 365, then 5; -30 becomes 0.
            var normalized = value.toInt()
            while (normalized > 360) {
                normalized -= 360
            }
            field = min(max(normalized, 0), 360).toFloat()
            // Resets the indeterminate rotation so it begins from the new start angle.
            indeterminateStart = field
            invalidate()
        }

    @ColorRes
    var fgProgressColor: Int = R.color.md_green_500
        set(value) {
            field = value
            // The field keeps the resource id, while the paint gets the colour resolved through
            // the theme.
            fgPaint.color = CalcUtils.getThemeColor(getContext(), value)
            invalidate()
        }

    @ColorRes
    var bgProgressColor: Int = R.color.md_grey_300
        set(value) {
            field = value
            bgPaint.color = CalcUtils.getThemeColor(getContext(), value)
            invalidate()
        }

    var fgStrokeWidth: Float = 10f
        set(value) {
            field = value
            fgPaint.strokeWidth = value
            // Layout is requested because onMeasure insets the arc bounds by half the wider
            // stroke.
            requestLayout()
            invalidate()
        }

    var bgStrokeWidth: Float = 10f
        set(value) {
            field = value
            bgPaint.strokeWidth = value
            requestLayout()
            invalidate()
        }

    var rounded: Boolean = true
        set(value) {
            field = value
            // Only the foreground arc gets the cap; the background is a closed oval with no ends.
            fgPaint.strokeCap = if (value) Paint.Cap.ROUND else Paint.Cap.BUTT
            invalidate()
        }

    var reversed: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var indeterminate: Boolean = false
        set(value) {
            field = value
            // Clears any pending indeterminate post and running animator first, so switching modes
            // never leaves two loops driving progress.
            handler?.removeCallbacks(indeterminateRunnable)
            animator?.cancel()
            if (indeterminate) {
                setInternalProgress(0f)
            }
            // On entering indeterminate mode this starts the repost loop. On leaving it with a
            // duration set and nonzero progress, it replays an animation from 0 up to the current
            // progress.
            if (indeterminate || (animateDuration > 0 && progress > 0)) {
                if (handler == null) {
                    // Created lazily on the main looper and shared with setProgress, so every
                    // animator starts on the UI thread.
                    handler = Handler(Looper.getMainLooper())
                }
                if (indeterminate) {
                    handler?.post(indeterminateRunnable)
                } else {
                    handler?.post { animateProgress(0f, progress) }
                }
            }
        }

    var animateDuration: Long = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val attrs: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.CircularProgressBar,
            DEFAULT_ATTR,
            DEFAULT_ATTR
        )
        try {
            // Maximal is read before progress so setInternalProgress clamps against the XML
            // maximum; the numeric arguments are indices into R.styleable.CircularProgressBar.
            maximal = attrs.getFloat(8, maximal)
            setInternalProgress(attrs.getFloat(9, progress))
            start = attrs.getFloat(10, start)
            fgProgressColor = attrs.getResourceId(3, fgProgressColor)
            bgProgressColor = attrs.getResourceId(1, bgProgressColor)
            fgStrokeWidth = attrs.getDimension(4, fgStrokeWidth)
            bgStrokeWidth = attrs.getDimension(2, bgStrokeWidth)
            rounded = attrs.getBoolean(7, rounded)
            reversed = attrs.getBoolean(6, reversed)
            // The fallback here is DEFAULT_ATTR (0), not the current field value. It is read
            // before indeterminate so the indeterminate setter sees the final duration.
            animateDuration = attrs.getInt(0, DEFAULT_ATTR).toLong()
            indeterminate = attrs.getBoolean(5, indeterminate)
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter above throws.
            attrs.recycle()
        }
    }

    private fun setInternalProgress(value: Float) {
        // The ceiling is 100 in indeterminate mode and maximal otherwise. Example: with maximal
        // 50, an input of 80 gives 50 and -5 gives 0.
        currentProgress = min(max(value, 0f), if (indeterminate) 100f else maximal)
        invalidate()
    }

    private fun getAnimationDuration(): Long =
        if (indeterminate && animateDuration == 0L) 1280L else animateDuration

    fun animateProgress(from: Float, to: Float) {
        // Cancels the previous animator so only one animation writes progress at a time.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(
            from,
            to
        ).apply {
            duration = getAnimationDuration()
            addUpdateListener { updateAnimatedProgress(this@CircularProgressBar, it) }
        }
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        handler?.removeCallbacks(indeterminateRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is always a full ring, drawn under the foreground arc.
        canvas.drawOval(bounds, bgPaint)
        val startAngle = if (indeterminate) indeterminateStart else start
        val sweepAngle = if (indeterminate) {
            // Indeterminate sweep is a fraction of 100. Example: progress 25 gives 90 degrees, or
            // 270 degrees when indeterminateReversed is true.
            360 * (if (indeterminateReversed) {
                100f - progress
            } else {
                progress
            }) / 100f
        } else {
            ((if (animateDuration == 0L || animated) {
                if (reversed) {
                    -progress
                } else {
                    progress
                }
            } else {
                0f
            }) * 360) / maximal
        }
        // Subtracting 90 moves angle 0 from the three o'clock position used by Canvas arcs to the
        // top.
        canvas.drawArc(bounds, startAngle - 90, sweepAngle, false, fgPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize: Int =
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Forces a square of the smaller side, then insets the bounds by half the wider stroke so
        // the stroke stays inside the view. Example: 200x300 with strokes 10 and 16 gives 200x200
        // and bounds from 8 to 192.
        val min: Int = min(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ),
            heightSize
        )
        setMeasuredDimension(min, min)
        val halfStrokeWidth =
            if (fgStrokeWidth > bgStrokeWidth) fgStrokeWidth / 2 else bgStrokeWidth / 2
        bounds.set(
            halfStrokeWidth,
            halfStrokeWidth,
            min.toFloat() - halfStrokeWidth,
            min.toFloat() - halfStrokeWidth
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    fun setProgress(newProgress: Float) {
        // Ignored in indeterminate mode, where the repost loop owns progress.
        if (indeterminate) return
        pendingProgress = min(
            max(newProgress, 0f),
            if (indeterminate) 100f else maximal
        )
        // With no duration, the clamped value is applied at once and no Handler is needed.
        if (animateDuration == 0L) {
            setInternalProgress(pendingProgress)
            invalidate()
            return
        }
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // Animates from the current progress to pendingProgress as read when the post runs on the
        // main looper.
        handler?.post { animateProgress(progress, pendingProgress) }
    }

    companion object {
        const val DEFAULT_ATTR = 0

        @JvmStatic
        fun advanceIndeterminate(self: CircularProgressBar) {
            if (self.indeterminate) {
                self.indeterminateReversed = !self.indeterminateReversed
                self.animateProgress(
                    0f,
                    100f
                )
                (self.handler)?.postDelayed(self.indeterminateRunnable, self.getAnimationDuration())
            } else {
                self.animateProgress(
                    0f,
                    self.progress
                )
            }
        }

        @JvmStatic
        fun updateAnimatedProgress(self: CircularProgressBar, anim: ValueAnimator) {
            // ValueAnimator.ofFloat yields Float values, so the cast matches the animator built in
            // animateProgress.
            self.setInternalProgress(anim.animatedValue as Float)
            if (self.indeterminate) {
                // indeterminateStart = 360 * k * progress / 100 * sign + start, with k = 3 when
                // reversed or indeterminateReversed and 2 otherwise. Example: progress 50, k = 2,
                // not reversed, start 0 gives 360; with k = 3 it gives 540.
                self.indeterminateStart =
                    (360 * (if (self.reversed || self.indeterminateReversed) {
                        3
                    } else {
                        2
                    }) * self.progress) / 100f * (if (self.reversed) {
                        -1
                    } else {
                        1
                    }) + self.start
            }
            // Set on the first frame, which enables the determinate sweep in onDraw.
            self.animated = true
        }
    }
}
