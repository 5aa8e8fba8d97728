package calculator.input

import android.text.Editable

/**
 * One rule for a function key: returns true when it inserted [function].
 */
interface FunctionInsertRule {

    fun apply(start: Int, end: Int, composer: Editable, function: AbstractFunctionToken): Boolean

}
