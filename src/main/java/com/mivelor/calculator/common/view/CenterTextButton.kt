/*
 * Centres the button's label inside the view by translating the canvas before MaterialButton
 * draws. onLayout records the laid-out baseline. Each onDraw then derives the offsets from the
 * text's measured width and from the font metrics around that baseline. The vertical offset
 * therefore uses whatever baseline the last layout pass stored, and it is 0 until a layout has
 * run.
 */
package com.mivelor.calculator.common.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class CenterTextButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs) {

    var textCenterX = 0f
    var horizontalOffset = 0f
    var verticalOffset = 0f
    var customBaseline = 0

    private val textCenterVertical: Float
        get() {
            val fontMetrics = paint.fontMetrics
            firstBaselineToTopHeight
            val customBaseline = customBaseline
            // Midpoint between the ascent and descent lines around the baseline. Ascent is
            // negative, so baseline 60, ascent -30 and descent 10 give 50.
            return (customBaseline + fontMetrics.descent + (customBaseline + fontMetrics.ascent)) / 2
        }

    private val textCenterHorizontal: Float
        get() = Layout.getDesiredWidth(text, paint) / 2

    private val viewCenterHorizontal: Float
        get() = width / 2f

    private val viewCenterVertical: Float
        get() = height / 2f

    override fun onDraw(canvas: Canvas) {
        textCenterX = textCenterHorizontal
        horizontalOffset = viewCenterHorizontal - textCenterX - paddingLeft
        verticalOffset = textCenterVertical
        val offset = viewCenterVertical - verticalOffset - paddingTop
        canvas.translate(horizontalOffset, offset)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        customBaseline = baseline
    }
}
