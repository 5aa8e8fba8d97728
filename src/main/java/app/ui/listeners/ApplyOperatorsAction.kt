/*
 * Applies an operator token to the editable: rules from InputRules.operatorRules are tried in
 * order until one returns true, and any exception is printed and sent to Crashlytics instead of
 * thrown.
 */
package app.ui.listeners

import android.text.Editable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import calculator.input.AbstractOperatorToken
import calculator.input.InputRules
import kotlin.math.max
import kotlin.math.min

class ApplyOperatorsAction(
    private val operator: AbstractOperatorToken
) : (Editable, Int, Int) -> Unit {

    override fun invoke(editable: Editable, start: Int, end: Int) {
        // Rules get ordered bounds: a backward selection (5, 2) becomes (2, 5).
        val selectionStart = min(start, end)
        val selectionEnd = max(start, end)

        try {
            for (rule in InputRules.operatorRules) {
                if (rule.handle(selectionStart, selectionEnd, editable, operator)) {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
