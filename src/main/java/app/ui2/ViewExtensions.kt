package app.ui2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * View helpers of the feedback screen (also imported from the packages ui and views).
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setBackgroundColorRes(@ColorRes color: Int) = setBackgroundColor(ContextCompat.getColor(context, color))

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))

fun View.tintBackground(@ColorRes color: Int) =
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))

fun ImageView.tintImageSrcAtop(@ColorRes color: Int) =
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)

fun View.setOnClickAction(action: () -> Unit) = setOnClickListener { action() }

fun View.resizeToWidth(width: Int, height: Int) {
    layoutParams = layoutParams.also {
        it.width = width
        it.height = height
    }
}

fun View.setHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}

fun View.setLayoutHeight(height: Int) = setHeight(height)
