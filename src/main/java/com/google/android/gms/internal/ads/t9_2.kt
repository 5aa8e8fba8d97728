package com.google.android.gms.internal.ads

/** The app's own string concatenation that R8 merged under this name; callers use it as it is. */
object t9_2 {
    @JvmStatic
    fun d(a: String, b: Int, c: String, d: Int): String = a + b + c + d
}
