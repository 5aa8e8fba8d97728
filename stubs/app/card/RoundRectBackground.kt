// Stand-in for androidx.cardview's package-private RoundRectDrawable (renamed here): only the
// members that app/util2/CalcUtils.kt uses.
package app.card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class RoundRectBackground(var radius: Float) : Drawable() {
    var padding = 0f
    var insetForPadding = false
    var insetForRadius = true

    fun updateBounds(bounds: Rect?) {
        (bounds ?: getBounds()).let { setBounds(it) }
    }

    /**
     * Draws nothing here; RoundRectDrawable fills a rounded rectangle with its background color.
     */
    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
