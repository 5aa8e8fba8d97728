package discount

import android.view.View
import com.mivelor.calculator.unit.UnitConverterActivity

/**
 * Swaps the two units of the current quantity; the unit observers then convert again. kind is the
 * id of the merged listener (2: exchange units).
 */
class ExchangeUnitsClickListener(val kind: Int, private val activity: UnitConverterActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val quantity = activity.viewModel.unitLiveData.value ?: return
        val first = quantity.fractionDigits
        quantity.fractionDigits = quantity.significantDigits
        quantity.significantDigits = first
    }
}
