/*
 * Button action that empties the whole editable and ignores the start and end positions.
 */
package analytics

import android.text.Editable

object ClearTextAction : (Editable, Int, Int) -> Unit {
	override fun invoke(editable: Editable, start: Int, end: Int) {
		editable.clear()
	}
}
