/*
 * Computes the three discount results in full before posting anything, then hands them to the
 * callback through the activity. The callback therefore gets either all three formatted values or
 * the empty-result text for all three. For example, price 200, discount 10 and tax 5 give saved
 * 20, net 180, tax paid 9 and final 189.
 */
package discount

import com.mivelor.calculator.R
import com.mivelor.calculator.discount.DiscountCalculatorActivity
import org.apfloat.Apfloat

/**
 * Works out amount saved = price × discount / 100, final price = (price − saved) × (1 + tax / 100)
 * and tax paid, and posts the three texts to callback. Without a price the results are empty.
 */
class DiscountCalculationTask(
    private val priceStr: String,
    private val activity: DiscountCalculatorActivity,
    private val viewModel: DiscountViewModel,
    private val taxStr: String,
    private val discountStr: String,
    private val callback: (String, String, String) -> Unit
) : Runnable {
    override fun run() {
        val results = try {
            if (priceStr.isEmpty()) null else {
                // The divisor 100 is made with 18 digits of precision.
                val hundred = Apfloat(100L, 18L)
                val price = DiscountViewModel.parseInput(priceStr)
                val saved = price.multiply(DiscountViewModel.parseInput(discountStr)).divide(hundred)
                val net = price.subtract(saved)
                val taxPaid = net.multiply(DiscountViewModel.parseInput(taxStr)).divide(hundred)
                Triple(
                    DiscountViewModel.formatForDisplay(saved),
                    DiscountViewModel.formatForDisplay(net.add(taxPaid)),
                    DiscountViewModel.formatForDisplay(taxPaid)
                )
            }
        } catch (e: Exception) {
            // A parse or arithmetic failure is printed and then treated like a missing price.
            e.printStackTrace()
            null
        }
        activity.postIfAlive {
            // This is set to true on every post, whether or not there are results.
            viewModel.isCalculating = true
            val empty = activity.getString(R.string.discount_result_empty)
            // Each missing result falls back to the same empty-result string.
            callback(results?.first ?: empty, results?.second ?: empty, results?.third ?: empty)
        }
    }
}
