/*
 * Switches the converter to the quantity that the string key looks up, logs the switch and marks
 * the quantity dialog closed.
 */
package app.converter.ui

import analytics.CompositeAnalytics
import app.measure.Quantities
import com.mivelor.calculator.unit.UnitConverterActivity

class UnitSwitchHandler(private val activity: UnitConverterActivity): (String) -> Unit {

    override fun invoke(key: String) {
        activity.viewModel.unitLiveData.value = Quantities.registry[key]
        CompositeAnalytics.logUnitConverter("switch_unit_converter")
        activity.quantityDialogShowing = false
    }
}
