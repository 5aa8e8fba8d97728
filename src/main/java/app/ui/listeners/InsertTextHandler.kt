/*
 * Runs InputRules.reciprocalRules in order on the ordered selection bounds and stops at the first
 * rule that returns true; exceptions are printed and recorded to Crashlytics, not rethrown.
 */
package app.ui.listeners

import android.text.Editable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import calculator.input.InputRules
import kotlin.math.max
import kotlin.math.min

object InsertTextHandler : (Editable, Int, Int) -> Unit {

    override fun invoke(editable: Editable, start: Int, end: Int) {
        // Normalises reversed bounds, e.g. (7, 3) becomes (3, 7).
        val selectionStart = min(start, end)
        val selectionEnd = max(start, end)

        try {
            for (rule in InputRules.reciprocalRules) {
                if (rule.handle(selectionStart, selectionEnd, editable)) {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
