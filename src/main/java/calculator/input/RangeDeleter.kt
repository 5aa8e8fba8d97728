package calculator.input

import android.text.Editable

/**
 * Deletes a range of the editor, in either order of its ends.
 */
internal class RangeDeleter(private val editable: Editable) : (Int, Int) -> Unit {

    override fun invoke(start: Int, end: Int) = InputRules.deleteRange(start, end, editable)

}
