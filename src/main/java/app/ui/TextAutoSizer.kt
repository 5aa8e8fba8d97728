/*
 * Picks the largest of five precomputed text sizes at which the given text fits on one line within
 * a TextView's padded width.
 */
package app.ui

import android.text.Layout
import android.text.TextPaint
import android.widget.TextView
import com.mivelor.calculator.CalculatorApplication
import analytics.Experiments

object TextAutoSizer {

    // Five sizes stepping evenly down from the largest to the smallest editor result size.
    val textSizes = run {
        CalculatorApplication.applicationContext.resources
        val experiment = Experiments.mainFontExperiment
        val minSize = Experiments.mainFontExperiment.editorResultMinSize
        val maxSize = experiment.editorResultMaxSize
        // For example, a minimum of 20 and a maximum of 40 give a step of 5 and the list 40, 35,
        // 30, 25, 20, with the largest first.
        val step = (maxSize - minSize).toFloat() / 4
        (0..4).map { maxSize - it * step }
    }

    fun findFittingTextSize(textView: TextView, text: CharSequence?): Float? {
        val contentWidth = with(ViewUtils) { textView.contentWidth }
        // Null means the view has no usable width yet, so no size is chosen.
        if (contentWidth <= 0) return null
        textSizes.forEachIndexed { i, textSize ->
            val paint = TextPaint(textView.paint).apply {
                setTextSize(textSize)
            }
            val width = Layout.getDesiredWidth(text, paint)
            // The smallest size is returned even when the text still overflows at that size.
            if (width <= contentWidth || i == textSizes.lastIndex)
                return textSize
        }
        return textSizes.last()
    }

}
