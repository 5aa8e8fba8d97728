/*
 * Formats calculator text with spans. One helper lays a replacement span over the whole text, so
 * it is drawn with extra space on each side. The other rewrites a range into superscript
 * characters in place. The span measures and draws the text itself, so the padding exists only on
 * screen and the characters stay as typed.
 */
package formatting

import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan

object SpanFormatter {

    private const val SUPERSCRIPTS = "⁰¹²³⁴⁵⁶⁷⁸⁹"

    /**
     * Puts space on both sides of an operator, without adding characters to the text.
     */
    fun appendBrackets(spannable: SpannableStringBuilder) {
        spannable.setSpan(OperatorSpacingSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Replaces the characters start..end (a "-1") by their superscript forms, of the same length.
     */
    fun replace(spannable: SpannableStringBuilder, start: Int, end: Int) {
        // Each '-' becomes '⁻' and each digit becomes the character at its value in SUPERSCRIPTS.
        // Any other character is kept, so "-1" turns into "⁻¹".
        val superscript = spannable.substring(start, end).map { c ->
            if (c == '-') '⁻' else if (c.isDigit()) SUPERSCRIPTS[c - '0'] else c
        }.joinToString("")
        // The replacement has the same length as the range it replaces, so offsets after end stay
        // valid.
        spannable.replace(start, end, superscript)
    }

    private class OperatorSpacingSpan : ReplacementSpan() {

        /**
         * With a text size of 40 px, the padding is 6 px per side.
         */
        private fun padding(paint: Paint) = paint.textSize * 0.15f

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // Fills fm with the paint's own metrics, so the span leaves the line height unchanged.
            fm?.let { paint.getFontMetricsInt(it) }
            // Adds twice the padding to the measured width, then truncates: at 40 px, 100.5 + 12
            // gives 112.
            return (paint.measureText(text, start, end) + 2 * padding(paint)).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            // Drawing starts one padding to the right, so the glyphs sit centred in the width that
            // getSize reported.
            canvas.drawText(text, start, end, x + padding(paint), y.toFloat(), paint)
        }
    }
}
