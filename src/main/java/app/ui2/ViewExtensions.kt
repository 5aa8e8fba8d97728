/*
 * Extension functions that set visibility, colours from resources, tints, margins and sizes on
 * views, resolving colour resource ids through ContextCompat against the view's own context. The
 * size and margin helpers change the current layout params and assign them back.
 */
package app.ui2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * View helpers of the screens (also imported as ui.*, views.*).
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setOnClickAction(action: () -> Unit) = setOnClickListener { action() }

fun View.setBackgroundColorRes(colorRes: Int) = setBackgroundColor(ContextCompat.getColor(context, colorRes))

fun TextView.setTextColorRes(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

fun ImageView.tintImage(colorRes: Int, mode: PorterDuff.Mode) = setColorFilter(ContextCompat.getColor(context, colorRes), mode)

fun View.tintBackground(colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

/** Back to the resting state before an animation replays: no animation, opaque, unscaled, unrotated. */
fun View.resetView() {
    // Cancel first, so a running animation cannot write its values over the reset ones.
    animate().cancel()
    clearAnimation()
    alpha = 1f
    scaleX = 1f
    scaleY = 1f
    rotation = 0f
}

fun View.setTopMargin(px: Int) {
    // Throws ClassCastException if the params have no margins; assigning them back requests a new
    // layout.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = px
    layoutParams = params
}

fun ImageView.tintImageSrcAtop(@ColorRes color: Int) =
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)

fun View.resizeToWidth(width: Int, height: Int) {
    // The params are changed in place and then reassigned, and the reassignment is what triggers
    // the relayout.
    layoutParams = layoutParams.also {
        it.width = width
        it.height = height
    }
}

fun View.setHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}

fun View.setLayoutHeight(height: Int) = setHeight(height)
