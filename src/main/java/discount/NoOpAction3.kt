/*
 * Does nothing; PriceRuleFactory passes it as a DigitLimitFilter action.
 */
package discount

import kotlin.jvm.internal.Lambda

object NoOpAction3 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
