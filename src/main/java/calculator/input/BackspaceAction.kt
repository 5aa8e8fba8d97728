package calculator.input

import android.text.Editable

internal class BackspaceAction(private val editable: Editable) : (Int, Int) -> Unit {

    override operator fun invoke(editorStart: Int, editorEnd: Int) {
        var start = editorStart
        var end = editorEnd

        // an empty selection deletes the previous character, together with a ',' before it
        if (start == end) {
            if (start > 0) {
                --start
                // Example: in "12,|" the range becomes 1..3, so "2," is removed together.
                if (editable[start] == ',' && start > 0) {
                    --start
                }
            }
        }

        // A non-empty selection is deleted as is, subject to the zeros rule.
        DeleteRangeFunction(editable, start, end, RangeDeleter(editable))
    }

}
