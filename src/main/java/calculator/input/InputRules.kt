/*
 * Decides how each calculator key press rewrites an expression held in an Editable whose tokens
 * are marked with spans: NumberSpan, DefaultTokenSpan, FunctionSpan and ParenthesisSpan. There is
 * one public mutable list of handlers for each kind of input: negation, digits and the decimal
 * point, functions, reciprocal, operators, parentheses and constants. Every handler looks at the
 * spans touching the cursor range, may edit the composer through CalcUtils.replaceText or a
 * TextEditor, and returns true when it has taken the input. All seven lists end with a handler
 * that always returns true, so a walk through a list in order that stops at the first true always
 * finishes. Many handlers put a multiply operator between adjacent operands.
 */
package calculator.input

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.fragment.app.l0_2
import com.mivelor.calculator.common.spannable.DefaultTokenSpan
import com.mivelor.calculator.common.spannable.FunctionSpan
import com.mivelor.calculator.common.spannable.NumberSpan
import com.mivelor.calculator.common.spannable.ParenthesisSpan
import app.calc.ops.MathConstants
import app.calc.ops.Operators
import app.calc.ops.ParenthesisSymbols
import app.text.EditableUtils
import app.util2.CalcUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import styling.AFFIX_FLAG
import styling.withAffixDefaults

/**
 * Keeps no state of its own beyond the rule lists. Those are mutable vals on a singleton, so any
 * change to a list is seen by every caller.
 */
object InputRules {

    /**
     * Calls action exactly once, with the bounds put in ascending order. For example, (7, 3) gives
     * action(3, 7), so a selection dragged backwards still reaches Editable.delete as a forward
     * range.
     */
    fun forEachOrderedRange(start: Int, end: Int, action: (Int, Int) -> Unit) {
        val s = minOf(start, end)
        val e = maxOf(start, end)
        action(s, e)
    }

    /**
     * Deletes the text between the two positions, in either order. removePrefixBefore and the
     * leading-zero digit rule both use it.
     */
    fun deleteRange(start: Int, end: Int, composer: Editable) {
        try {
            forEachOrderedRange(start, end) { s, e ->
                composer.delete(s, e)
            }
        } catch (e: Exception) {
            // The failure is reported and swallowed; callers are not told, and removePrefixBefore
            // still returns true after a failed delete.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Removes [spannable] when it ends right at [start]; returns whether it was removed.
     */
    fun removePrefixBefore(composer: Editable, start: Int, spannable: SpannableStringBuilder): Boolean {
        // The prefix is compared as plain text. Its spans play no part in the match.
        val prefixLength = spannable.length
        // Guards the subtraction below so frontStart can't go negative. For example, with a prefix
        // length of 2 and start = 1, the method returns false without reading the composer.
        if (start >= prefixLength) {
            val frontStart = start - spannable.length
            // The match is on characters only, so any text that spells the prefix just before
            // start counts as a match.
            if (composer.subSequence(frontStart, start).toString() == spannable.toString()) {
                // A FunctionSpan touching the position one opening-parenthesis length before start
                // means the prefix follows a function. In that case only that many trailing
                // characters are deleted, not the whole prefix. Both branches report true.
                // A "(" that no prefix brought (one without AFFIX_FLAG) stays the same way.
                val frontStart1 = start - ParenthesisSymbols.OPEN.toSpannable().length
                // A zero-width getSpans query at frontStart1 also returns spans that end or begin
                // exactly there. A function whose span ends at that point is therefore found.
                val functionSpans = composer.getSpans(frontStart1, frontStart1, FunctionSpan::class.java)
                // none() is true on an empty list, so having no ParenthesisSpan at all in
                // [frontStart, frontStart1] also takes the short delete. The AFFIX_FLAG test is
                // bitwise, so other flags set next to it don't change the result.
                if (functionSpans.isNotEmpty() || composer.getSpans(frontStart, frontStart1, ParenthesisSpan::class.java).none { composer.getSpanFlags(it) and AFFIX_FLAG != 0 }) {
                    // Removes only the last OPEN-length characters before start. The first
                    // prefixLength minus that many characters stay in place.
                    deleteRange(frontStart1, start, composer)
                } else {
                    // Removes the whole prefix, from frontStart up to start.
                    deleteRange(frontStart, start, composer)
                }
                return true
            }
        }
        return false
    }

    /**
     * Negation handlers for a cursor or selection given as start and end. The last one always
     * accepts.
     */
    val negateRules: MutableList<EditHandler> =
        mutableListOf(
            object : EditHandler {
                override fun handle(start: Int, end: Int, composer: Editable): Boolean {
                    // A non-empty selection is replaced entirely by the sign prefix. For example,
                    // start 2 and end 5 drop three characters and put the prefix in their place.
                    if (start != end) {
                        // withAffixDefaults runs on the opening parenthesis before the minus is
                        // appended, so whatever it applies is set up on the parenthesis part
                        // alone.
                        val prefix = ParenthesisSymbols.OPEN.toSpannable().apply { withAffixDefaults() }.append(Operators.SUBTRACT.toSpannable())
                        CalcUtils.replaceText(composer, start, end, prefix)
                        return true
                    }
                    return false
                }
            },

            object : EditHandler {
                override fun handle(start: Int, end: Int, composer: Editable): Boolean {
                    // Takes a NumberSpan that covers the cursor or touches it on either side. The
                    // result is not sorted here, so with two numbers touching start, getSpans
                    // decides which one is used.
                    val prevNumber = composer.getSpans(start, start, NumberSpan::class.java).firstOrNull()
                    if (prevNumber != null) {
                        val spanStart = composer.getSpanStart(prevNumber)
                        val spanEnd = composer.getSpanEnd(prevNumber)
                        // The sign is toggled at the number's start, not at the cursor. For
                        // example, with the cursor between the 2 and 3 of "123", the prefix goes
                        // in front of the 1.
                        insertSignPrefix(composer, spanStart)
                        return true
                    }
                    return false
                }
            },

            object : EditHandler {
                override fun handle(start: Int, end: Int, composer: Editable): Boolean {
                    // Keeps only token spans whose token is a named constant, so negation wraps
                    // the constant as a whole, just as it does a number.
                    val prevTokens = composer.getSpans(start, start, DefaultTokenSpan::class.java).filter { it.token in MathConstants.constantNames }
                    val prevToken = prevTokens.firstOrNull()
                    if (prevToken != null) {
                        val spanStart = composer.getSpanStart(prevToken)
                        val spanEnd = composer.getSpanEnd(prevToken)
                        insertSignPrefix(composer, spanStart)
                        return true
                    }
                    return false
                }
            },

            object : EditHandler {
                override fun handle(start: Int, end: Int, composer: Editable): Boolean {
                    val prefixSpannable = ParenthesisSymbols.OPEN.toSpannable().apply { withAffixDefaults() }.append(Operators.SUBTRACT.toSpannable())
                    // SpanStartComparator sorts by ascending span start. When one token ends at
                    // start and another begins there, the one that ends at start comes first.
                    val prevTokens = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartComparator(composer))
                    val prevToken = prevTokens.firstOrNull()

                    return when {
                        prevToken == null -> false
                        // A token that runs past start means the cursor is inside it, so this
                        // handler declines.
                        composer.getSpanEnd(prevToken) > start -> false
                        (prevToken is ParenthesisSpan && prevToken.token == ParenthesisSymbols.CLOSE.evaluableName) ||
                            prevToken.token in Operators.postfixOperatorNames -> {
                            // After a closing parenthesis or a postfix operator, a multiply goes
                            // in before the sign prefix, so the new negative operand is multiplied
                            // by what precedes it.
                            val spannable = Operators.MULTIPLY.toSpannable().append(prefixSpannable)
                            CalcUtils.replaceText(composer, start, end, spannable)
                            true
                        }
                        (prevToken is ParenthesisSpan && prevToken.token == ParenthesisSymbols.OPEN.evaluableName) -> {
                            // Right after an opening parenthesis only the minus is inserted,
                            // because a parenthesis is already there.
                            CalcUtils.replaceText(composer, start, end, Operators.SUBTRACT.toSpannable())
                            true
                        }
                        // After a function token the bare minus is used as well, with no extra
                        // opening parenthesis.
                        prevToken is FunctionSpan -> {
                            CalcUtils.replaceText(composer, start, end, Operators.SUBTRACT.toSpannable())
                            true
                        }
                        else -> false
                    }
                }
            },

            object : EditHandler {
                override fun handle(start: Int, end: Int, composer: Editable): Boolean {
                    // Catch-all that toggles the prefix: it removes the prefix when it sits right
                    // before start, and otherwise inserts it over the range. Both paths return
                    // true.
                    val prefix = ParenthesisSymbols.OPEN.toSpannable().apply { withAffixDefaults() }.append(Operators.SUBTRACT.toSpannable())
                    if (removePrefixBefore(composer, start, prefix)) {
                        return true
                    }
                    CalcUtils.replaceText(composer, start, end, prefix)
                    return true
                }
            },
        )

    /**
     * Puts the negative-sign prefix in front of the operand at [spanStart], or removes it when already present.
     */
    fun insertSignPrefix(composer: Editable, spanStart: Int) {
        val openParenthesis = ParenthesisSymbols.OPEN.toSpannable()
        val prefixSubtractiveInverse = ParenthesisSymbols.OPEN.toSpannable().apply { withAffixDefaults() }.append(Operators.SUBTRACT.toSpannable())

        // If the prefix was already present it is removed, and nothing is inserted.
        if (removePrefixBefore(composer, spanStart, prefixSubtractiveInverse)) return

        val start = spanStart
        // The start >= length check keeps the index from going negative when the operand begins
        // the text.
        if (start >= openParenthesis.length &&
            composer[start - openParenthesis.length].toString() == openParenthesis.toString()
        ) {
            // An opening parenthesis is already in front of the operand, so only the minus is
            // inserted. start, start is a zero-width replace, which is a pure insertion.
            CalcUtils.replaceText(composer, start, start, Operators.SUBTRACT.toSpannable())
        } else {
            // Otherwise the whole prefix, parenthesis and minus, is inserted in front of the
            // operand.
            CalcUtils.replaceText(composer, start, start, prefixSubtractiveInverse)
        }
    }

    /**
     *  `0.`
     */
    val decimalRules: MutableList<InputRule> =
        mutableListOf(
            // start, end, text
            object : InputRule {
                // Handles the "." key. If no number touches the cursor, the point is turned into
                // "0.".
                override fun apply(composer: Editable, start: Int, end: Int, text: String, editor: TextEditor): Boolean {
                    if (text == ".") {
                        // The run block handles the case where no NumberSpan covers or touches the
                        // cursor. Both of its branches return true.
                        val prevSpan = composer.getSpans(start, start, NumberSpan::class.java).firstOrNull() ?: run {
                            // Takes the earliest-starting token span at the cursor. If it ends at
                            // or before start and is a postfix operator or a constant, a multiply
                            // is needed first.
                            if (composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartComparator(composer)).firstOrNull()
                                    .let { it != null && composer.getSpanEnd(it) <= start && it.token.let { token -> token in Operators.postfixOperatorNames || token in MathConstants.constantNames } }
                            ) {
                                val insert = Operators.MULTIPLY.toSpannable()
                                CalcUtils.replaceText(composer, start, start, insert)
                                // The composer has just grown by insert.length, so both editor
                                // positions shift. For example, start = end = 4 with a
                                // one-character multiply gives editor.replace(5, 5, "0.").
                                editor.replace(start + insert.length, end + insert.length, "0.")
                                return true
                            }
                            // With nothing before it to attach to, a lone point becomes "0.".
                            editor.replace(start, end, "0.")
                            return true
                        }
                        val spanStart = composer.getSpanStart(prevSpan)
                        val spanEnd = composer.getSpanEnd(prevSpan)
                        // The number already holds a point, so the key is consumed and nothing
                        // changes.
                        if (prevSpan.evaluableName.contains('.')) return true
                        // With the cursor at the number's first character, "0." is handed to the
                        // editor at that position.
                        if (start == spanStart) {
                            editor.replace(start, end, "0.")
                            return true
                        }
                    }
                    // A cursor inside or after a number with no point returns false, so a later
                    // rule, at the latest the final catch-all, inserts the ".".
                    return false
                }
            },

            // start, end, text
            object : InputRule {
                override fun apply(composer: Editable, start: Int, end: Int, text: String, editor: TextEditor): Boolean {
                    // Handles the "0" key when the cursor sits after the start of a number.
                    if (text == "0") {
                        val numberSpan = composer.getSpans(start, end, NumberSpan::class.java).firstOrNull() ?: return false
                        val spanStart = composer.getSpanStart(numberSpan)
                        val spanEnd = composer.getSpanEnd(numberSpan)
                        // Requires the range to begin after the number's first character and end
                        // within it. A cursor at the number's start does not qualify.
                        if (spanStart < start && end <= spanEnd) {
                            val afterStartCodePoint = l0_2.m(composer, spanStart, start)
                            // True only when the number begins with the character "0" and the call
                            // above returns spanStart + 1.
                            val isStartedWith0: Boolean = afterStartCodePoint == spanStart + 1 && composer.subSequence(spanStart, afterStartCodePoint).toString() == "0"
                            // Returning true consumes the key without inserting anything.
                            // Returning false lets the zero through to later rules.
                            return isStartedWith0
                        }
                    }
                    return false
                }
            },

            // start, end, text
            object : InputRule {
                override fun apply(composer: Editable, start: Int, end: Int, text: String, editor: TextEditor): Boolean {
                    // Handles every other digit. This rule replaces a leading "0" with the typed
                    // text.
                    if (text == "." || text == "0") return false
                    val numberSpan = composer.getSpans(start, end, NumberSpan::class.java).firstOrNull() ?: return false
                    val spanStart = composer.getSpanStart(numberSpan)
                    val spanEnd = composer.getSpanEnd(numberSpan)
                    if (spanStart < start && end <= spanEnd) {
                        val afterStartCodePoint = l0_2.m(composer, spanStart, start)
                        val isStartedWith0: Boolean = afterStartCodePoint == spanStart + 1 && composer.subSequence(spanStart, afterStartCodePoint).toString() == "0"
                        if (isStartedWith0) {
                            // Deletes from the number's start up to the cursor. The cursor then
                            // moves back by start - spanStart, which is why the editor call below
                            // uses spanStart.
                            deleteRange(spanStart, start, composer)
                            // For example, number "0" at [0, 1) with the cursor at 1 and "7"
                            // typed: [0, 1) is deleted, then editor.replace(0, 0, "7") runs, so
                            // the 7 takes the zero's place.
                            editor.replace(spanStart, spanStart + end - start, text)
                            return true
                        } else {
                            return false
                        }
                    } else {
                        return false
                    }
                }
            },

            // start, end, text
            object : InputRule {
                override fun apply(composer: Editable, start: Int, end: Int, text: String, editor: TextEditor): Boolean {
                    if (text == ".") return false
                    // Takes the constants touching the cursor. Two of them means the cursor sits
                    // where one constant ends and the next begins.
                    val constantSpans = composer.getSpans(start, start, DefaultTokenSpan::class.java).filter { it.token in MathConstants.constantNames }
                    if (constantSpans.size == 2) {
                        // the text goes between two multiply signs
                        val multiply = Operators.MULTIPLY.toSpannable()
                        val spannable: CharSequence = Operators.MULTIPLY.toSpannable().append(multiply)
                        CalcUtils.replaceText(composer, start, start, spannable)
                        // For example, at start = end = 3 with one-character multiplies, "××" goes
                        // in at 3 and the editor writes the text at 4, which is between them.
                        editor.replace(start + multiply.length, end + multiply.length, text)
                        return true
                    }
                    if (constantSpans.size == 1) {
                        val constant = constantSpans.first()
                        val spannable: CharSequence = Operators.MULTIPLY.toSpannable()
                        val cursorIndex: Int =
                            if (composer.getSpanStart(constant) < start) {
                                start + spannable.length
                            } else {
                                start
                            }
                        CalcUtils.replaceText(composer, start, start, spannable)
                        editor.replace(cursorIndex, cursorIndex + end - start, text)
                        return true
                    }
                    val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartIndexComparator(composer)).firstOrNull()
                    // After a closing parenthesis or a postfix operator, a multiply is inserted
                    // and the text lands right after it.
                    if (prevToken != null && composer.getSpanEnd(prevToken) <= start &&
                        ((prevToken is ParenthesisSpan && prevToken.token == ParenthesisSymbols.CLOSE.evaluableName) || prevToken.token in Operators.postfixOperatorNames)
                    ) {
                        val spannable: CharSequence = Operators.MULTIPLY.toSpannable()
                        CalcUtils.replaceText(composer, start, start, spannable)
                        editor.replace(start + spannable.length, end + spannable.length, text)
                        return true
                    }
                    return false
                }
            },

            // start, end, text
            object : InputRule {
                override fun apply(composer: Editable, start: Int, end: Int, text: String, editor: TextEditor): Boolean {
                    // Catch-all that passes the text to the editor unchanged.
                    editor.replace(start, end, text)
                    return true
                }
            },
        )

    /**
     * Function insertion handlers. Each one writes function.toSpannable() over the start-end
     * range.
     */
    val functionRules: MutableList<FunctionInsertRule> =
        mutableListOf(
            // start, end, function
            object : FunctionInsertRule {
                override fun apply(start: Int, end: Int, composer: Editable, function: AbstractFunctionToken): Boolean {
                    // Only a NumberSpan covering or touching the range is looked at. A cursor at
                    // the very start of a number fails the check below.
                    val numberSpan = composer.getSpans(start, end, NumberSpan::class.java).firstOrNull() ?: return false
                    val spanStart = composer.getSpanStart(numberSpan)
                    val spanEnd = composer.getSpanEnd(numberSpan)
                    // For example, with "12" at [0, 2) and the cursor at 2, the result is "12×"
                    // followed by the function. With the cursor at 1, the multiply and function go
                    // in between the two digits.
                    if (spanStart < start && end <= spanEnd) {
                        val insert = Operators.MULTIPLY.toSpannable().append(function.toSpannable())
                        CalcUtils.replaceText(composer, start, end, insert)
                        return true
                    }
                    return false
                }
            },

            // start, end, function
            object : FunctionInsertRule {
                override fun apply(start: Int, end: Int, composer: Editable, function: AbstractFunctionToken): Boolean {
                    val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartComparator(composer)).firstOrNull()
                    // After a closing parenthesis, a postfix operator or a constant, a multiply is
                    // put in front of the function.
                    if (prevToken != null && composer.getSpanEnd(prevToken) <= start &&
                        (
                            (prevToken is ParenthesisSpan && prevToken.token == ParenthesisSymbols.CLOSE.evaluableName) ||
                                prevToken.token in Operators.postfixOperatorNames || prevToken.token in MathConstants.constantNames
                        )
                    ) {
                        val insert = Operators.MULTIPLY.toSpannable().append(function.toSpannable())
                        CalcUtils.replaceText(composer, start, end, insert)
                        return true
                    }
                    return false
                }
            },

            // start, end, function
            object : FunctionInsertRule {
                override fun apply(start: Int, end: Int, composer: Editable, function: AbstractFunctionToken): Boolean {
                    // Catch-all that inserts the function alone over the range.
                    CalcUtils.replaceText(composer, start, end, function.toSpannable())
                    return true
                }
            },
        )

    /**
     * Reciprocal handlers. They insert a numerator of 1 followed by a divide.
     */
    val reciprocalRules: MutableList<RangeEditHandler> =
        mutableListOf(
            object : RangeEditHandler {
                override fun handle(start: Int, end: Int, composer: Editable): Boolean {
                    val numerator = SpannableStringBuilder("1").apply {
                        EditableUtils.addThousandsSeparator(this)
                        // The span is set while the builder holds only the formatted "1". The
                        // divide appended afterwards therefore lies outside the NumberSpan.
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
                        setSpan(NumberSpan("1"), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.append(Operators.DIVIDE.toSpannable())
                    val numberSpan = composer.getSpans(start, end, NumberSpan::class.java).firstOrNull() ?: return false
                    val spanStart = composer.getSpanStart(numberSpan)
                    val spanEnd = composer.getSpanEnd(numberSpan)
                    // A range inside a number or at its end gets a multiply before the "1" and
                    // divide, the same way as in the function rule.
                    if (spanStart < start && end <= spanEnd) {
                        CalcUtils.replaceText(composer, start, end, Operators.MULTIPLY.toSpannable().append(numerator))
                        return true
                    }
                    return false
                }
            },

            object : RangeEditHandler {
                override fun handle(start: Int, end: Int, composer: Editable): Boolean {
                    val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartComparator(composer)).firstOrNull() ?: return false
                    // After a closing parenthesis, a postfix operator or a constant, a multiply is
                    // put in front of the "1" and divide.
                    if (composer.getSpanEnd(prevToken) <= start && (
                            prevToken is ParenthesisSpan && prevToken.token == ParenthesisSymbols.CLOSE.evaluableName ||
                                prevToken.token in Operators.postfixOperatorNames || prevToken.token in MathConstants.constantNames
                        )
                    ) {
                        val numerator = SpannableStringBuilder("1").apply {
                            EditableUtils.addThousandsSeparator(this)
                            setSpan(NumberSpan("1"), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }.append(Operators.DIVIDE.toSpannable())
                        CalcUtils.replaceText(composer, start, end, Operators.MULTIPLY.toSpannable().append(numerator))
                        return true
                    }
                    return false
                }
            },

            object : RangeEditHandler {
                override fun handle(start: Int, end: Int, composer: Editable): Boolean {
                    val numerator = SpannableStringBuilder("1").apply {
                        EditableUtils.addThousandsSeparator(this)
                        setSpan(NumberSpan("1"), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.append(Operators.DIVIDE.toSpannable())
                    // Catch-all that replaces the range with the "1" and divide, with no multiply.
                    CalcUtils.replaceText(composer, start, end, numerator)
                    return true
                }
            },
        )

    /**
     * Operator handlers. The earlier ones can consume a key without inserting anything.
     */
    val operatorRules: MutableList<OperatorEditHandler> =
        mutableListOf(
            object : OperatorEditHandler {
                override fun handle(start: Int, end: Int, composer: Editable, operator: AbstractOperatorToken): Boolean {
                    if (operator.evaluableName in Operators.operatorNamesFromAdd) {
                        // At position 0 the key is consumed and nothing is inserted, so the
                        // expression never starts with one of these operators.
                        if (start == 0) return true

                        val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartSequenceComparator(composer)).firstOrNull() ?: return false
                        // The && inside the parentheses binds tighter than ||. The key is consumed
                        // after any FunctionSpan, or after a ParenthesisSpan that is an opening
                        // parenthesis.
                        if (composer.getSpanEnd(prevToken) <= start && (prevToken is FunctionSpan || prevToken is ParenthesisSpan && prevToken.token == ParenthesisSymbols.OPEN.evaluableName)) {
                            return true
                        }
                    }
                    return false
                }
            },

            object : OperatorEditHandler {
                override fun handle(start: Int, end: Int, composer: Editable, operator: AbstractOperatorToken): Boolean {
                    if (operator.evaluableName in Operators.arithmeticOperatorNames) {
                        val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(AscendingSpanStartComparator(composer)).firstOrNull() ?: return false
                        // For example, with "5+" and the cursor at 2, typing a multiply replaces
                        // [1, 2), so "5+" becomes "5×" and no second operator is added.
                        if (composer.getSpanEnd(prevToken) <= start && prevToken.token in Operators.arithmeticOperatorNames) {
                            // The removed range starts where the previous operator does.
                            CalcUtils.replaceText(composer, composer.getSpanStart(prevToken), end, operator.toSpannable())
                            return true
                        }
                    }
                    return false
                }
            },

            object : OperatorEditHandler {
                override fun handle(start: Int, end: Int, composer: Editable, operator: AbstractOperatorToken): Boolean {
                    if (operator.evaluableName in Operators.postfixOperatorNames) {
                        val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartComparator(composer)).firstOrNull()
                        // A postfix operator right after an infix operator is dropped. The key is
                        // still reported as handled.
                        if (prevToken != null && composer.getSpanEnd(prevToken) <= start && prevToken.token in Operators.infixOperatorNames) {
                            return true
                        }
                        val numberSpan = composer.getSpans(start, end, NumberSpan::class.java).firstOrNull() ?: return false
                        val spanStart = composer.getSpanStart(numberSpan)
                        val spanEnd = composer.getSpanEnd(numberSpan)
                        // The strict end < spanEnd excludes a cursor at the number's end. There
                        // this rule returns false and the catch-all inserts the operator on its
                        // own.
                        if (spanStart < start && end < spanEnd) {
                            val insert = operator.toSpannable().append(Operators.MULTIPLY.toSpannable())
                            // For example, with "12" and the cursor at 1, the result is 1, the
                            // postfix operator, a multiply, then 2.
                            CalcUtils.replaceText(composer, start, end, insert)
                            return true
                        }
                    }
                    return false
                }
            },

            object : OperatorEditHandler {
                override fun handle(start: Int, end: Int, composer: Editable, operator: AbstractOperatorToken): Boolean {
                    // Catch-all that inserts the operator over the range.
                    CalcUtils.replaceText(composer, start, end, operator.toSpannable())
                    return true
                }
            },
        )

    /**
     * Parenthesis handlers, given the parenthesis as a ConstantToken.
     */
    val parenthesisRules: MutableList<SpanEditHandler> =
        mutableListOf(
            object : SpanEditHandler {
                override fun handle(composer: Editable, start: Int, end: Int, parenthesis: ConstantToken): Boolean {
                    // A closing parenthesis is always inserted as it is. The implicit-multiply
                    // rules below apply only to other parentheses.
                    if (parenthesis == ParenthesisSymbols.CLOSE) {
                        CalcUtils.replaceText(composer, start, end, parenthesis.toSpannable())
                        return true
                    }
                    return false
                }
            },

            object : SpanEditHandler {
                override fun handle(composer: Editable, start: Int, end: Int, parenthesis: ConstantToken): Boolean {
                    val numberSpan = composer.getSpans(start, end, NumberSpan::class.java).firstOrNull() ?: return false
                    val spanStart = composer.getSpanStart(numberSpan)
                    val spanEnd = composer.getSpanEnd(numberSpan)
                    // A parenthesis typed inside a number or at its end gets a multiply before it.
                    if (spanStart < start && end <= spanEnd) {
                        val insert = Operators.MULTIPLY.toSpannable().append(parenthesis.toSpannable())
                        CalcUtils.replaceText(composer, start, end, insert)
                        return true
                    }
                    return false
                }
            },

            object : SpanEditHandler {
                override fun handle(composer: Editable, start: Int, end: Int, parenthesis: ConstantToken): Boolean {
                    val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartComparator(composer)).firstOrNull() ?: return false
                    // After a closing parenthesis, a postfix operator or a constant, a multiply
                    // goes before the new parenthesis.
                    if (composer.getSpanEnd(prevToken) <= start &&
                        (
                            (prevToken is ParenthesisSpan && prevToken.token == ParenthesisSymbols.CLOSE.evaluableName) ||
                                prevToken.token in Operators.postfixOperatorNames || prevToken.token in MathConstants.constantNames
                        )
                    ) {
                        val insert = Operators.MULTIPLY.toSpannable().append(parenthesis.toSpannable())
                        CalcUtils.replaceText(composer, start, end, insert)
                        return true
                    }
                    return false
                }
            },

            object : SpanEditHandler {
                override fun handle(composer: Editable, start: Int, end: Int, parenthesis: ConstantToken): Boolean {
                    // Catch-all that inserts the parenthesis alone.
                    CalcUtils.replaceText(composer, start, end, parenthesis.toSpannable())
                    return true
                }
            },
        )

    /**
     * Constant insertion handlers. Each one puts a multiply on whichever side of the constant
     * touches an operand.
     */
    val constantRules: MutableList<ConstantRule> =
        mutableListOf(
            // start, end, constant
            object : ConstantRule {
                override fun apply(start: Int, end: Int, composer: Editable, constant: AbstractConstantToken): Boolean {
                    val numberSpan = composer.getSpans(start, end, NumberSpan::class.java).firstOrNull() ?: return false
                    val spanStart = composer.getSpanStart(numberSpan)
                    val spanEnd = composer.getSpanEnd(numberSpan)
                    // For example, with "123" at [0, 3) and the cursor at 1, the result is
                    // "1×c×23", where c is the constant.
                    if (spanStart < start && end < spanEnd) {
                        val spans =
                            Operators.MULTIPLY.toSpannable().append(constant.toSpannable()).append(Operators.MULTIPLY.toSpannable())
                        CalcUtils.replaceText(composer, start, end, spans)
                        return true
                    }
                    // Cursor at 0 in "123" gives "c×123".
                    if (spanStart == start && end < spanEnd) {
                        val spans = constant.toSpannable().append(Operators.MULTIPLY.toSpannable())
                        CalcUtils.replaceText(composer, start, end, spans)
                        return true
                    }
                    // Cursor at 3 in "123" gives "123×c". The first check fails because 3 < 3 is
                    // false, and the second fails because 0 ≠ 3.
                    if (spanStart < start && end == spanEnd) {
                        val spans = Operators.MULTIPLY.toSpannable().append(constant.toSpannable())
                        CalcUtils.replaceText(composer, start, end, spans)
                        return true
                    }
                    return false
                }
            },

            // start, end, constant
            object : ConstantRule {
                override fun apply(start: Int, end: Int, composer: Editable, constant: AbstractConstantToken): Boolean {
                    val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartRankComparator(composer)).firstOrNull() ?: return false
                    // A constant ending at the cursor gets a multiply placed after it, in front of
                    // the new constant.
                    if (composer.getSpanEnd(prevToken) <= start &&
                        (prevToken.token in MathConstants.constantNames)
                    ) {
                        val insert = Operators.MULTIPLY.toSpannable().append(constant.toSpannable())
                        CalcUtils.replaceText(composer, start, end, insert)
                        return true
                    } else {
                        val nextToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(DescendingSpanStartComparator(composer)).firstOrNull() ?: return false
                        val nextStart = composer.getSpanStart(nextToken)
                        val nextEnd = composer.getSpanEnd(nextToken)
                        // Otherwise a constant that starts at or after the cursor gets a multiply
                        // after the new one, so the two constants end up separated by a multiply.
                        if (nextStart >= start && (nextToken.token in MathConstants.constantNames)
                        ) {
                            val insert = constant.toSpannable().append(Operators.MULTIPLY.toSpannable())
                            CalcUtils.replaceText(composer, start, end, insert)
                            return true
                        }
                    }

                    return false
                }
            },

            // start, end, constant
            object : ConstantRule {
                override fun apply(start: Int, end: Int, composer: Editable, constant: AbstractConstantToken): Boolean {
                    val prevToken = composer.getSpans(start, start, DefaultTokenSpan::class.java).sortedWith(SpanStartOrderComparator(composer)).firstOrNull() ?: return false
                    // After a closing parenthesis or a postfix operator, a multiply goes in front
                    // of the constant.
                    if (composer.getSpanEnd(prevToken) <= start &&
                        (
                            (prevToken is ParenthesisSpan && prevToken.token == ParenthesisSymbols.CLOSE.evaluableName) ||
                                prevToken.token in Operators.postfixOperatorNames
                        )
                    ) {
                        val insert = Operators.MULTIPLY.toSpannable().append(constant.toSpannable())
                        CalcUtils.replaceText(composer, start, end, insert)
                        return true
                    }
                    return false
                }
            },

            // start, end, constant
            object : ConstantRule {
                override fun apply(start: Int, end: Int, composer: Editable, constant: AbstractConstantToken): Boolean {
                    // Catch-all that inserts the constant alone over the range.
                    CalcUtils.replaceText(composer, start, end, constant.toSpannable())
                    return true
                }
            },
        )
}
