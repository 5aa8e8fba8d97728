/*
 * Text field drawn in the medium-weight library typeface that lets a caller see hardware keys
 * before the input method does. onKeyPreIme offers each key to the listener stored by
 * setKeyPreImeListener, and a true result consumes it.
 */
package com.mivelor.lib.common.ui.typeface

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

import commonlib.CommonLibrary

import app.ui2.FontWeight

class ImeDetectiveEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Keeps the style bits already applied from XML attributes and swaps only the font face.
        setTypeface(CommonLibrary.instance.typefaces[FontWeight.MEDIUM], typeface.style)
    }

    private var keyPreImeListener: ((Int, KeyEvent?) -> Boolean)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        keyPreImeListener?.let { listener ->
            if (listener.invoke(keyCode, event)) {
                return true
            }
        }
        // Reached when there is no listener or the listener returns false, so the default pre-IME
        // handling still runs.
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setKeyPreImeListener(listener: ((Int, KeyEvent?) -> Boolean)?) {
        keyPreImeListener = listener
    }
}
