package app.converter.ui;

import android.view.View;

import app.measure.MeasurementUnit;
import app.measure.Quantity;

/**
 * Adjusts the current quantity's digit setting from the unit the user picked.
 */
public final class UnitSelectClickListener implements View.OnClickListener {
    public final UnitChooseDialog dialog;
    public final MeasurementUnit unit;

    public UnitSelectClickListener(UnitChooseDialog dialog, MeasurementUnit unit) {
        this.dialog = dialog;
        this.unit = unit;
    }

    @Override
    public final void onClick(View view) {
        UnitChooseDialog this_ = this.dialog;
        MeasurementUnit unit = this.unit;
        Quantity quantity = this_.viewModel.getValue().getUnitLiveData().getValue();
        if (quantity != null) {
            // Mode 1 (the second field) sets significant digits and any other mode sets fraction
            // digits. Either way the value is the unit's position in getUnits().
            if (this_.getMode() == 1) {
                quantity.setSignificantDigits(quantity.getUnits().indexOf(unit));
            } else {
                quantity.setFractionDigits(quantity.getUnits().indexOf(unit));
            }
        }
        this_.dismiss();
    }
}
