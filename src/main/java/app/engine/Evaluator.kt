/*
 * Parses and computes in one left-to-right pass over two stacks: values holds numbers, and pending
 * holds operators, functions and the OPEN marker until their operands or ")" arrive. The
 * expectOperand flag decides each step. Operands and openings are legal only while it is true, and
 * an operator met then is read as prefix; otherwise it is read as infix or postfix.
 */
package app.engine

import app.calc.ops.BuiltinFunctions
import app.calc.ops.MathConstants
import app.calc.ops.Operators
import app.ops.Affix
import app.ops.AffixOperator
import app.ops.Associativity
import app.ops.UnaryFunction
import app.ops.VariadicFunction
import com.mivelor.calculator.common.calculation.exception.ParsingException
import evaluation.EvalContext
import org.apfloat.Apfloat

/**
 * Evaluates the evaluable text of the editor: numbers, "lastResult", the constants of
 * MathConstants, the functions of BuiltinFunctions (name followed by "("), the operators of
 * Operators, and parentheses. Operators bind by precedence and associativity; a symbol that is
 * both prefix and infix ("-") is prefix where an operand is expected. Holds no state of its own
 * evaluation, so one instance serves every thread.
 */
class Evaluator {

    private val operators: List<AffixOperator> = Operators.allOperators.toList()
    /**
     * Keyed with the trailing "(", so a function name matches only when its parenthesis follows,
     * and that one match also opens the call.
     */
    private val functions: Map<String, VariadicFunction> = BuiltinFunctions.functions.associateBy { it.name + "(" }
    private val constants: Map<String, UnaryFunction> = MathConstants.constants.associateBy { it.name }

    /** Longest first, so "E+" is read before "E". */
    private val symbols: List<String> = (operators.map { it.name } + functions.keys + constants.keys +
            listOf("(", ")", LAST_RESULT)).distinct().sortedByDescending { it.length }

    fun evaluate(expression: String, ctx: EvalContext): Apfloat {
        val values = ArrayDeque<Apfloat>()
        // Operators, functions and "(" waiting for their operands or their ")"
        val pending = ArrayDeque<Any>()
        var expectOperand = true
        var i = 0
        while (i < expression.length) {
            val c = expression[i]
            // A run of digits and dots is read as one literal, so a run like "1.2.3" is handed
            // whole to literal.
            if (c.isDigit() || c == '.') {
                var end = i
                while (end < expression.length && (expression[end].isDigit() || expression[end] == '.')) end++
                if (!expectOperand) syntaxError("Unexpected number at $i")
                values.addLast(literal(expression.substring(i, end), ctx))
                expectOperand = false
                i = end
                continue
            }
            // The first match in the longest-first list wins, and any other character, a space
            // included, throws.
            val symbol = symbols.firstOrNull { expression.startsWith(it, i) } ?: syntaxError("Unknown symbol at $i in $expression")
            i += symbol.length
            when {
                symbol == LAST_RESULT || symbol in constants -> {
                    if (!expectOperand) syntaxError("Unexpected $symbol")
                    // For "lastResult", a null ctx.lastResult falls through to the constants
                    // lookup and then to the error.
                    values.addLast(ctx.lastResult.takeIf { symbol == LAST_RESULT } ?: constants[symbol]?.evaluate(ctx) ?: syntaxError("No last result"))
                    expectOperand = false
                }
                symbol == "(" || symbol in functions -> {
                    if (!expectOperand) syntaxError("Unexpected $symbol")
                    // Both push an opening and leave expectOperand true; a plain "(" pushes the
                    // OPEN marker.
                    pending.addLast(functions[symbol] ?: OPEN)
                }
                symbol == ")" -> {
                    if (expectOperand) syntaxError("Unexpected )")
                    // Applies the operators inside the parentheses. A function then gets exactly
                    // one argument, the value they reduced to.
                    while (pending.lastOrNull() is AffixOperator) apply(pending.removeLast() as AffixOperator, values, ctx)
                    val opening = pending.removeLastOrNull() ?: syntaxError("Unbalanced )")
                    if (opening is VariadicFunction) values.addLast(opening.evaluate(listOf(values.removeLast()).iterator(), ctx))
                }
                expectOperand -> {
                    pending.addLast(operator(symbol) { it.affix == Affix.PREFIX })
                }
                else -> {
                    val operator = operator(symbol) { it.affix != Affix.PREFIX }
                    // Pops while the top operator binds tighter, or binds equally and the newcomer
                    // is left-associative; a function or OPEN stops the loop. If "-" is infix and
                    // left-associative, "8-3-2" computes 8-3=5 when the second "-" arrives, then
                    // 5-2=3.
                    while ((pending.lastOrNull() as? AffixOperator)?.let {
                                it.precedence > operator.precedence ||
                                        it.precedence == operator.precedence && operator.associativity == Associativity.L
                            } == true) {
                        apply(pending.removeLast() as AffixOperator, values, ctx)
                    }
                    // A postfix operator acts on the operand just completed, so expectOperand
                    // stays false.
                    if (operator.affix == Affix.POSTFIX) {
                        apply(operator, values, ctx)
                    } else {
                        pending.addLast(operator)
                        expectOperand = true
                    }
                }
            }
        }
        // Catches a trailing operator and the empty expression alike.
        if (expectOperand) syntaxError("Missing operand at the end of $expression")
        while (pending.isNotEmpty()) {
            // A function or OPEN left here is a "(" that was never closed.
            apply(pending.removeLast() as? AffixOperator ?: syntaxError("Unbalanced ("), values, ctx)
        }
        return values.single()
    }

    private fun operator(symbol: String, place: (AffixOperator) -> Boolean): AffixOperator =
        operators.firstOrNull { it.name == symbol && place(it) } ?: syntaxError("Misplaced $symbol")

    private fun apply(operator: AffixOperator, values: ArrayDeque<Apfloat>, ctx: EvalContext) {
        if (values.size < operator.arity) syntaxError("Missing operand of ${operator.name}")
        // Popped last-first, then reversed into source order, so for "8-3" the operands are 8, 3.
        val operands = List(operator.arity) { values.removeLast() }.asReversed()
        values.addLast(operator.evaluate(operands.iterator(), ctx))
    }

    /**
     * Literals are built at ctx.inputPrecision, and a format error becomes a ParsingException like
     * every syntax error.
     */
    private fun literal(text: String, ctx: EvalContext): Apfloat = try {
        Apfloat(text, ctx.inputPrecision)
    } catch (e: NumberFormatException) {
        throw ParsingException(e)
    }

    private fun syntaxError(message: String): Nothing = throw ParsingException(IllegalArgumentException(message))

    companion object {

        const val TAG = "Evaluator"

        private const val LAST_RESULT = "lastResult"

        // A unique marker for a plain "(", never equal to any function.
        private val OPEN = Any()
    }
}
