/*
 * Prepares the editor text and evaluates it to an Apfloat. It works in place on the given
 * SpannableStringBuilder: it drops a trailing infix operator, appends closing parentheses for any
 * still open, replaces each SymbolicSpan's text with the span's own spannable, then hands the
 * plain string to Evaluator. Evaluation is retried with doubled input precision until the result
 * carries at least 16 digits of precision, within a 500 ms limit. The context's inputPrecision is
 * changed as a side effect and stays raised afterwards.
 */
package calculator.input

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.core.text.getSpans
import app.calc.ops.Operators
import app.calc.ops.ParenthesisSymbols
import evaluation.EvalContext
import app.engine.Evaluator
import app.util.toDebugString
import com.mivelor.calculator.common.calculation.exception.EvaluationException
import com.mivelor.calculator.common.spannable.DefaultTokenSpan
import com.mivelor.calculator.common.spannable.FunctionSpan
import com.mivelor.calculator.common.spannable.ParenthesisSpan
import java.util.Stack
import org.apfloat.Apfloat

public class ExpressionEvaluator {

    private val evaluator = Evaluator()

    /**
     * editor_string is modified in place, so the caller sees the trimmed and completed text
     * afterwards; any Spannable other than SpannableStringBuilder is rejected with
     * EvaluationException.
     */
    public fun evaluate(editor_string: Spannable, eval_context: EvalContext): Apfloat {
        when (editor_string) {
            is SpannableStringBuilder -> {

            }
            else -> throw EvaluationException("editorStr of class ${editor_string::class.qualifiedName} is not supported")
        }

        Log.d(TAG, "evaluate: editorStr=${editor_string.toDebugString()}")

        // trim a trailing non-suffix operator
        run {
            // Spans touching the end offset are fetched; the last one returned is deleted only
            // when its token is an infix operator name, so 2+3× becomes 2+3.
            val spans = editor_string.getSpans<DefaultTokenSpan>(editor_string.length, editor_string.length)
            if (spans.isNotEmpty()) {
                val span = spans.last()
                val start = editor_string.getSpanStart(span)
                val end = editor_string.getSpanEnd(span)
                if (span.token in (Operators.infixOperatorNames)) {
                    editor_string.delete(start, end)
                }
            }
        }

        Log.d(TAG, "evaluate: after trimLastNonSuffixOperator: editorStr=${editor_string.toDebugString()}")

        // close remaining open parentheses
        val parentSpannable = run {
            if (editor_string.isEmpty()) {
                return@run null
            }
            val parentheses = Stack<String>()
            val spans = editor_string.getSpans<DefaultTokenSpan>(0, editor_string.length)
                    .filter { it is ParenthesisSpan || it is FunctionSpan }
                    .sortedWith(TokenSpanStartComparator(editor_string))
                    .toTypedArray()
            // A '(' parenthesis or any function span pushes and ')' pops; a ')' with nothing to
            // match cancels completion, so unbalanced text is evaluated unchanged. Example:
            // sin(2×(3 leaves two entries, so two closing parentheses are appended.
            for (span in spans) {
                val start = editor_string.getSpanStart(span)
                val end = editor_string.getSpanEnd(span)
                if ((span is ParenthesisSpan && span.token == "(") || span is FunctionSpan) {
                    parentheses.push("(")
                } else if (span.token == ")") {
                    if (parentheses.isEmpty()) {
                        return@run null
                    }
                    parentheses.pop()
                }
            }
            if (parentheses.isEmpty()) {
                return@run null
            }
            val parentSpannable = SpannableStringBuilder()
            repeat(parentheses.size) {
                parentSpannable.append(ParenthesisSymbols.CLOSE.toSpannable())
            }
            parentSpannable
        }

        parentSpannable?.let {
            editor_string.append(it)
        }

        Log.d(TAG, "evaluate: after completeParentheses: editorStr=${editor_string.toDebugString()}")

        // restore span characters
        run {
            // Each SymbolicSpan is detached and the text it covered is replaced by the span's own
            // spannable, so the string built below comes from the spans rather than the displayed
            // text; a start of -1 means the span is no longer attached.
            editor_string.getSpans<SymbolicSpan>(0, editor_string.length).forEach {
                val start = editor_string.getSpanStart(it)
                val end = editor_string.getSpanEnd(it)
                editor_string.removeSpan(it)
                if (start >= 0) {
                    editor_string.replace(start, end, it.toSpannable())
                }
            }
        }

        var evaluable_string = editor_string.toString()

        Log.d(TAG, "evaluate: evaluableStr=$evaluable_string lastResult=${eval_context.lastResult?.toString(false)}")

        val startTime = System.currentTimeMillis()
        var iteration = 0
        // Each pass evaluates once; the loop ends only by returning a result or by throwing.
        while (true) {
            // The limit covers all passes together, measured from before the first pass.
            if (System.currentTimeMillis() - startTime > 500) {
                throw EvaluationException("Iterative evaluation timeout")
            }

            iteration++

            val result: Apfloat? = run {
                // Below 144, a result under 16 digits of precision or an EvaluationException only
                // doubles inputPrecision for the next pass; starting at 9, the passes use 9, 18,
                // 36, 72 and then 144.
                if (eval_context.inputPrecision < 144) {
                    val result = try {
                        val result = evaluator.evaluate(evaluable_string, eval_context)
                        val outputPrecision = result.precision()
                        Log.d(Evaluator.TAG, "iteration=$iteration inputPrecision=${eval_context.inputPrecision}, outputPrecision=$outputPrecision")
                        // 16 is the minimum accepted precision of the result in both branches.
                        if (outputPrecision >= 16L) {
                            result
                        } else {
                            null
                        }
                    } catch (e: EvaluationException) {
                        Log.d(Evaluator.TAG, "iteration=$iteration inputPrecision=${eval_context.inputPrecision}, exception=${e::class.simpleName}")
                        null
                    }

                    if (result == null) {
                        eval_context.inputPrecision = eval_context.inputPrecision * 2L
                    }

                    result
                } else {
                    // From 144 upward there is no retry: exceptions propagate and a result under
                    // 16 digits of precision is an error.
                    val result = evaluator.evaluate(evaluable_string, eval_context)
                    val outputPrecision = result.precision()
                    Log.d(Evaluator.TAG, "iteration=$iteration inputPrecision=${eval_context.inputPrecision}, outputPrecision=$outputPrecision")
                    if (outputPrecision >= 16L) {
                        result
                    } else {
                        throw EvaluationException("Cannot calculate a result with a precision of 16 at least")
                    }
                }
            }

            // A null result means another pass at the raised precision.
            result?.let {
                Log.d(TAG, "evaluate: result=${it.toString(false)}")
                return it
            }
        }
    }

    /**
     * The log tag is the class's simple name.
     */
    private companion object {

        @JvmStatic
        private val TAG = ExpressionEvaluator::class.simpleName
    }

}
