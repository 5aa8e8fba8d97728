/*
 * Text view that draws in the light weight taken from the shared typeface table, while keeping the
 * style its attributes set.
 */
package com.mivelor.lib.common.ui.typeface

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import commonlib.CommonLibrary

import app.ui2.FontWeight

class LightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context, attrs, android.R.attr.textViewStyle
) {
    init {
        // The super constructor has already read the XML attributes here, so typeface.style
        // carries them over.
        setTypeface(CommonLibrary.instance.typefaces[FontWeight.LIGHT], typeface.style)
    }
}
