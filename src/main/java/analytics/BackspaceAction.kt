/*
 * Backspace handler that deletes the selection, or the character before a collapsed cursor (and
 * the digit before it if that character is a comma), then re-trims spans and reformats thousands
 * separators.
 */
package analytics

import android.text.Editable
import android.text.SpannableStringBuilder
import textspans.addThousandsSeparator
import textspans.trimSpans

object BackspaceAction : (Editable, Int, Int) -> Unit {
	override fun invoke(editable: Editable, start: Int, end: Int) {
		val safeStart =
			if (start == end && start > 0) {
				val position = start - 1
				// E.g. "1,234" with the cursor at 2: position 1 is a comma, so delete(0, 2)
				// removes "1,".
				if (editable[position] == ',' && position > 0) position - 1 else position
			} else start
		editable.delete(safeStart, end)
		
		(editable as? SpannableStringBuilder)?.run {
			trimSpans()
			addThousandsSeparator()
		}
	}
}
