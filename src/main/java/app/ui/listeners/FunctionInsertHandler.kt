/*
 * Inserts a function token at the selection by running InputRules.functionRules in order until one
 * returns true.
 */
package app.ui.listeners

import android.text.Editable
import calculator.input.AbstractFunctionToken
import calculator.input.InputRules
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FunctionInsertHandler(
    private val function: AbstractFunctionToken
) : (Editable, Int, Int) -> Unit {
    override fun invoke(editable: Editable, first: Int, second: Int) {
        try {
            // Rules receive an ordered range even when the selection was made backwards, e.g.
            // first 9 and second 4 give 4..9.
            val start = minOf(first, second)
            val end = maxOf(first, second)
            for (next in InputRules.functionRules) {
                if (next.apply(start, end, editable, function)) {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
