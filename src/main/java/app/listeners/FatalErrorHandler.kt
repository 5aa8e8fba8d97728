/*
 * Clears the converted value and refreshes the editors with false. When the call's flag matches
 * the constructor's, it also sets a fatal network message, coloured with the error colour over its
 * full length. It always ends by calling onComplete.
 */
package app.listeners

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R

class FatalErrorHandler(
    private val viewModel: CurrencyChooserViewModel,
    private val success: Boolean,
    private val onComplete: () -> Unit
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        viewModel.convertedValue.value = null
        viewModel.updateEditors(false)

        // True exactly when the two flags are equal: true with true, or false with false, shows
        // the message, while true with false keeps the previous errorMessage.
        if (this.success && success || !this.success && !success) {
            val message = SpannableStringBuilder(
                CalculatorApplication.applicationContext.getString(R.string.currency_message_network_error_fatal)
            )
            val length = message.length
            val color = CalculatorApplication.applicationContext.getColor(R.color.error)
            message.setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewModel.errorMessage.value = message
        }

        onComplete()
    }
}
