/*
 * Carries one evaluation: the expression text, a nullable numeric result and a nullable exception,
 * and turns that exception into a message for the user.
 */
package app.ui.listeners

import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import com.mivelor.calculator.common.calculation.exception.DomainException
import com.mivelor.calculator.common.calculation.exception.EvaluationException
import com.mivelor.calculator.common.calculation.exception.OutOfRangeException
import com.mivelor.calculator.common.calculation.exception.ParsingException
import org.apfloat.Apfloat

data class ResultRecord(
    val result: Apfloat?,
    val exception: Exception?,
    val expression: String
) {
    /**
     * Uses the application context, so it needs no activity. It returns null when there is no
     * exception. Branches are checked in order, so a specific exception type must stay above any
     * broader type it extends.
     */
    fun describeError(): String? {
        val context = CalculatorApplication.applicationContext
        return when (exception) {
            null -> null
            is ParsingException -> context.getString(R.string.error_parsing)
            is DomainException -> context.getString(R.string.error_domain)
            is OutOfRangeException -> context.getString(R.string.error_out_of_range)
            is EvaluationException -> context.getString(R.string.error_default)
            else -> context.getString(R.string.error_default)
        }
    }
}
