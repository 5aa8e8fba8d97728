/*
 * Does nothing; PercentRuleFactory passes it as another DigitLimitFilter action.
 */
package discount

import kotlin.jvm.internal.Lambda

object NoOpAction2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
