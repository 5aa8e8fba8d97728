/*
 * Copies a range of the editable to the clipboard as plain text and logs whether it was a full or
 * partial copy.
 */
package app.ui.listeners

import android.content.ClipData
import android.text.Editable
import app.util.AppUtils
import com.mivelor.calculator.main.CalculatorEditor
import analytics.CompositeAnalytics

class CopyRangeAction(
    private val editable: Editable,
    private val editor: CalculatorEditor
) : (Int, Int) -> Unit {

    override fun invoke(start: Int, end: Int) {
        // Counts as full only when the range spans 0 to editor.length(): for length 10, (0, 10) is
        // full and (0, 4) is partial.
        if (start == 0 && end == editor.length()) {
            CompositeAnalytics.logUserAction("copy_full_expression")
        } else {
            CompositeAnalytics.logUserAction("copy_part_expression")
        }

        val newClip = ClipData.newPlainText(
            "calculator expression",
            editable.subSequence(start, end)
        )

        AppUtils.clipboardManager.setPrimaryClip(newClip)
    }

}
