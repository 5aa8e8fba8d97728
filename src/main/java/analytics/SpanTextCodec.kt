/*
 * Converts calculator input between a spannable and a pipe-separated string of symbol keys.
 * spannableToText sorts the Symbolic spans by start and joins their getSymbol values with "|".
 * textToSpannable splits on "|" and looks up each key in a table built from the constant,
 * function, operator and parenthesis tokens. Any key not in the table becomes a line break or a
 * number span.
 */
package analytics

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.text.getSpans
import app.calc.ops.BuiltinFunctions
import app.calc.ops.MathConstants
import app.calc.ops.Operators
import app.calc.ops.ParenthesisSymbols
import calculator.input.LineBreakSpan
import calculator.input.Symbolic
import calculator.input.Token
import com.mivelor.calculator.common.spannable.NumberSpan
import app.text.EditableUtils

internal object SpanTextCodec {
	/**
	 * Keyed by serializationName; a later group's token replaces an earlier one with the same key,
	 * so parenthesis symbols win last.
	 */
	val spansByKey = mutableMapOf<String, Token>()
	
	init {
		for (token in MathConstants.constants) {
			spansByKey[token.serializationName] = token
		}
		for (token in BuiltinFunctions.functions) {
			spansByKey[token.serializationName] = token
		}
		for (token in Operators.allOperators) {
			spansByKey[token.serializationName] = token
		}
		for (token in ParenthesisSymbols.symbols) {
			spansByKey[token.serializationName] = token
		}
	}
	
	fun spannableToText(text: Spannable): String =
		text
			.getSpans<Symbolic>(0, text.length)
			.sortedWith(SpanStartComparator(text))
			.map { symbol ->
				// span positions are read but not stored
				val start = text.getSpanStart(symbol)
				val end = text.getSpanEnd(symbol)
				symbol.getSymbol()
			}
			.joinToString("|")
	
	fun textToSpannable(text: String): SpannableStringBuilder {
		val symbols = text.split("|")
		val editable = SpannableStringBuilder()
		for (symbol in symbols) {
			// Skips empty pieces, so leading, trailing or doubled pipes and an empty input add
			// nothing.
			if (symbol.isEmpty()) {
				continue
			}
			val token = spansByKey[symbol]
			
			val span = token?.toSpannable() ?: if (symbol == "line_break") {
				SpannableStringBuilder("\n").apply {
					setSpan(LineBreakSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			} else {
				SpannableStringBuilder(symbol).apply {
					EditableUtils.addThousandsSeparator(this)
					setSpan(NumberSpan(symbol), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}
			editable.append(span)
		}
		return editable
	}
}
