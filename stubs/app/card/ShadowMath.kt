// Stand-in for androidx.cardview's package-private RoundRectDrawableWithShadow statics (renamed
// here): only the members that app/util2/CalcUtils.kt uses.
package app.card

import kotlin.math.cos

object ShadowMath {
    @JvmField
    val cornerInsetFactor: Double = cos(Math.toRadians(45.0))

    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) {
            (maxShadowSize * 1.5f + (1 - cornerInsetFactor) * cornerRadius).toFloat()
        } else {
            maxShadowSize * 1.5f
        }
}
