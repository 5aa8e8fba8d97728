package com.google.android.gms.internal.ads

import android.view.View

/**
 * The app's view bindings that R8 merged under this name; kind 7 is inflate_solid_button
 * (v: the root LinearLayout, w: its text view).
 */
class ve(@JvmField val v: View, private val kind: Int, @JvmField val w: View)
