package calculator.input

import android.text.Editable

/**
 * One rule for typed text (a digit or "."): inserts it through [editor] and returns true, or
 * returns false to leave it to the next rule.
 */
interface InputRule {

    fun apply(composer: Editable, start: Int, end: Int, text: String, editor: TextEditor): Boolean

}
