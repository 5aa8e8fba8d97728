package calculator.input

import android.text.Editable

/**
 * One rule for a constant key: returns true when it inserted [constant].
 */
interface ConstantRule {

    fun apply(start: Int, end: Int, composer: Editable, constant: AbstractConstantToken): Boolean

}
