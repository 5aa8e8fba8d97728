package evaluation

import calculator.evaluation.ValueFlag
import org.apfloat.Apfloat

/**
 * State of one evaluation: the precision literals and constants are made with (doubled by
 * ExpressionEvaluator on each retry), the previous result and the flags set on values.
 */
class EvalContext {

    var inputPrecision: Long = 36L

    var lastResult: Apfloat? = null

    val valueFlags = HashMap<Apfloat, ValueFlag>()
}
