/*
 * Starts the activity's animated icon; nothing happens when getAnimatedIcon returns null.
 */
package app.listeners

import com.mivelor.calculator.currency.CurrencyConverterActivity

class StartAnimationAction(private val activity: CurrencyConverterActivity) : () -> Unit {
    override fun invoke() {
        val animation = activity.getAnimatedIcon()
        animation?.start()
    }
}
