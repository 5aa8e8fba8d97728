/*
 * ScrollView whose height is capped at a pixel size read from the first entry of
 * AppUtils.maxHeightAttrs at inflation.
 */
package com.mivelor.calculator.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import app.util.AppUtils

class MaxHeightScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private val maxHeight: Int

    init {
        val array = context.theme.obtainStyledAttributes(attrs, AppUtils.maxHeightAttrs, 0, 0)
        try {
            // An absent attribute yields 0.
            maxHeight = array.getDimensionPixelSize(0, 0)
        } finally {
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded, so maxHeight alone bounds the height, and a
        // maxHeight of 0 measures to zero height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
