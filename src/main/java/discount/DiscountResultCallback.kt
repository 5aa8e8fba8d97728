/*
 * Takes the three formatted results of a discount calculation, logs them, and writes them into the
 * amount-saved, final-price and tax-paid views of the binding it was built with.
 */
package discount

import android.util.Log
import app.binding.FragmentDiscountBinding
import com.mivelor.calculator.discount.DiscountCalculatorActivity
import kotlin.jvm.internal.Lambda

class DiscountResultCallback(private val binding: FragmentDiscountBinding) :
    Lambda<Unit>(3), Function3<String, String, String, Unit> {

    /**
     * Parameters are positional, so a caller must pass amount saved, final price and tax paid in
     * exactly this order.
     */
    override fun invoke(amountSaved: String, finalPrice: String, taxPaid: String) {
        Log.d(
            DiscountCalculatorActivity.TAG,
            "evaluate: callback: amountSavedStr=$amountSaved finalPriceStr=$finalPrice taxPaidStr=$taxPaid"
        )

        binding.amountSavedView.setText(amountSaved)
        binding.finalPriceView.setText(finalPrice)
        binding.taxPaidView.setText(taxPaid)
    }
}
