/*
 * Stateless singleton: applies InputRules.negateRules, in order, to the ordered selection. It
 * receives no operator token, so every use gets the same rules.
 */
package app.ui.listeners

import android.text.Editable
import calculator.input.InputRules
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object OperatorInsertHandler : (Editable, Int, Int) -> Unit {
    override fun invoke(editable: Editable, start: Int, end: Int) {
        try {
            // Orders the bounds so a backwards selection such as (6, 2) reaches the rules as 2..6.
            val minValue = minOf(start, end)
            val maxValue = maxOf(start, end)
            for (rule in InputRules.negateRules) {
                // The first of negateRules returning true ends the loop.
                val handled = rule.handle( minValue, maxValue, editable)
                if (handled) {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
