/*
 * Applies a new converted value: it stores the value, refreshes the editors with true, writes a
 * status message into errorMessage that depends on where the rate came from, and finally calls
 * onUpdate. Up to two writes to errorMessage happen, and the second replaces the first.
 */
package app.listeners

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import analytics.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apfloat.Apfloat

class RateApplyHandler(
    private val viewModel: CurrencyChooserViewModel,
    private val preserve: Boolean,
    private val onUpdate: () -> Unit
) : (Apfloat, Boolean) -> Unit {

    override fun invoke(value: Apfloat, converted: Boolean) {
        viewModel.convertedValue.value = value
        viewModel.updateEditors(true)

        // For cached rates (converted false), the message shows the stored time of the last API
        // call; for rates from the API the stored time is set to now.
        if (!converted) {
            val lastApiCallTime = AppSettings.currencyRateUpdateTime
            // A stored time of 0 is treated as never fetched and gives no time text.
            val formattedTime =
                if (lastApiCallTime == 0L) {
                    ""
                } else {
                    // Formats in the default locale and the device's default time zone, to the
                    // second.
                    val dateFormat = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    )
                    val dateTime = dateFormat.format(Date(lastApiCallTime))
                    CalculatorApplication.applicationContext.getString(R.string.currency_message_update_time, dateTime)
                }
            viewModel.errorMessage.value = formattedTime
        } else {
            // Saved before the message is written, so a later cached result shows this moment.
            AppSettings.currencyRateUpdateTime = System.currentTimeMillis()
            viewModel.errorMessage.value = CalculatorApplication.applicationContext.getString(R.string.currency_message_update_time_now)
        }

        // Applies only to cached results when preserve is set; the red network-error message
        // replaces the time text written just above.
        if (preserve && !converted) {
            val message = SpannableStringBuilder(
                CalculatorApplication.applicationContext.getString(R.string.currency_message_network_error)
            )
            val length = message.length
            val color = CalculatorApplication.applicationContext.getColor(R.color.error)
            message.setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewModel.errorMessage.value = message
        }

        // Runs on every path, after errorMessage holds its final value.
        onUpdate()
    }
}
