/*
 * Shares a range of the text as a plain string through the editor's context and logs whether it
 * was a full or partial share.
 */
package app.ui.listeners

import android.text.Editable
import androidx.fragment.app.share
import com.mivelor.calculator.main.CalculatorEditor
import analytics.CompositeAnalytics

class ShareRangeAction(
    private val text: Editable,
    private val editor: CalculatorEditor
) : (Int, Int) -> Unit {

    override fun invoke(start: Int, end: Int) {
        // Full means the range is 0 to text.length; unlike copy, this uses the text's length
        // rather than editor.length().
        if (start == 0 && end == text.length) {
            CompositeAnalytics.logUserAction("share_full_expression")
        } else {
            CompositeAnalytics.logUserAction("share_part_expression")
        }

        editor.context.share(
            text.subSequence(start, end).toString()
        )
    }

}
