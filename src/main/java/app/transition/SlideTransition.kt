/*
 * Slides views in from one screen edge as they appear and out toward it as they disappear, by
 * animating translationX and translationY. The constructor picks a SlideDistance strategy for the
 * edge. Each onAppear or onDisappear asks that strategy for the offset translation at the moment
 * the animator is built. Start and end captures record the view's on-screen position alongside the
 * visibility data that the Visibility base collects. SlideAnimator then places the view at the
 * start translation and returns one animator that moves both axes together.
 */
package app.transition

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import androidx.transition.TransitionValues
import androidx.transition.Visibility

/**
 * slideEdge must be exactly Gravity.LEFT, RIGHT, TOP or BOTTOM; horizontalDistance is used only
 * for LEFT and RIGHT, and verticalDistance only for TOP and BOTTOM.
 */
class SlideTransition(
    slideEdge: Int,
    horizontalDistance: Int,
    verticalDistance: Int
) : Visibility() {
    /**
     * Public and mutable, so it can be replaced after construction; it is read each time an
     * animator is created.
     */
    @JvmField
    var distance: SlideDistance

    interface SlideDistance {
        fun getOffsetX(view: View): Float
        fun getOffsetY(view: View): Float
    }

    abstract class VerticalSlideDistance : SlideDistance {
        override fun getOffsetY(view: View) = view.translationY
    }

    abstract class HorizontalSlideDistance : SlideDistance {
        override fun getOffsetX(view: View) = view.translationX
    }

    /**
     * With translationX 0 and offset 300, the hidden X is -300, while Y stays at the current
     * translationY.
     */
    class LeftSlideDistance(@JvmField val offset: Int) : VerticalSlideDistance() {
        override fun getOffsetX(view: View) = view.translationX - offset
    }

    class RightSlideDistance(@JvmField val offset: Int) : VerticalSlideDistance() {
        override fun getOffsetX(view: View) = view.translationX + offset
    }

    class TopSlideDistance(@JvmField val offset: Int) : HorizontalSlideDistance() {
        override fun getOffsetY(view: View) = view.translationY - offset
    }

    class BottomSlideDistance(@JvmField val offset: Int) : HorizontalSlideDistance() {
        override fun getOffsetY(view: View) = view.translationY + offset
    }

    init {
        // Matching is by exact value, so START, END or combined gravities fall through to the
        // exception.
        distance = when (slideEdge) {
            Gravity.LEFT -> LeftSlideDistance(horizontalDistance)
            Gravity.RIGHT -> RightSlideDistance(horizontalDistance)
            Gravity.TOP -> TopSlideDistance(verticalDistance)
            Gravity.BOTTOM -> BottomSlideDistance(verticalDistance)
            else -> throw IllegalArgumentException("Invalid slide direction")
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        // super must run so that Visibility records the visibility data it uses to choose between
        // onAppear and onDisappear.
        super.captureStartValues(transitionValues)

        val position = IntArray(2)
        transitionValues.view.getLocationOnScreen(position)
        transitionValues.values[PROPNAME_SCREEN_POSITION] = position
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        val position = IntArray(2)
        transitionValues.view.getLocationOnScreen(position)
        transitionValues.values[PROPNAME_SCREEN_POSITION] = position
    }

    override fun onAppear(
        sceneRoot: ViewGroup, view: View,
        startValues: TransitionValues?, endValues: TransitionValues?
    ): Animator? = endValues?.run {
        val position = values[PROPNAME_SCREEN_POSITION] as IntArray
        // The view's current translation is its resting place, so it slides from the offset back
        // to here.
        val endX = view.translationX
        val endY = view.translationY
        SlideAnimator.create(
            view, this, position[0], position[1],
            distance.getOffsetX(view), distance.getOffsetY(view),
            endX, endY, this@SlideTransition
        )
    }

    override fun onDisappear(
        sceneRoot: ViewGroup, view: View?,
        startValues: TransitionValues?, endValues: TransitionValues?
    ): Animator? = startValues?.run {
        val position = values[PROPNAME_SCREEN_POSITION] as IntArray
        val startX = view!!.translationX
        val startY = view.translationY
        SlideAnimator.create(
            view, this, position[0], position[1],
            startX, startY,
            distance.getOffsetX(view), distance.getOffsetY(view),
            this@SlideTransition
        )
    }

    /**
     * Moves the view's translation from (startX, startY) to (endX, endY).
     */
    object SlideAnimator {
        fun create(
            view: View, values: TransitionValues, viewPosX: Int, viewPosY: Int,
            startX: Float, startY: Float, endX: Float, endY: Float, transition: SlideTransition
        ): Animator {
            // Setting the start translation now keeps the view from showing at its rest position
            // before the first frame.
            view.translationX = startX
            view.translationY = startY
            return ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY)
            )
        }
    }

    companion object {
        private const val PROPNAME_SCREEN_POSITION = "com.mivelor.calculator.common.animation.Slide:screenPosition"
    }
}
