package com.google.android.gms.internal.ads

import kotlin.math.roundToInt

/** The app's own float rounding that R8 merged under this name; callers use it as it is. */
object sj {
    @JvmStatic
    fun l(value: Float): Int = value.roundToInt()
}
