/*
 * Holds one shared percent and one shared price rule list.
 */
package discount

object InputRules {
    @JvmField
    val percentRules = PercentRuleList()
    @JvmField
    val priceRules = PriceRuleList()
}
