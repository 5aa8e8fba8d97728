/*
 * Opens the quantity picker on click. Each click creates a new QuantityChooseDialog, gives it a
 * UnitSwitchHandler bound to the activity as its selection callback, and shows it through the
 * activity's fragment manager.
 */
package app.converter.ui;

import android.view.View;

import com.mivelor.calculator.unit.UnitConverterActivity;

public final class OpenQuantityDialogClickListener implements View.OnClickListener {
    public final UnitConverterActivity activity;

    public OpenQuantityDialogClickListener(UnitConverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UnitConverterActivity this_ = this.activity;
        QuantityChooseDialog quantityChooseDialog = new QuantityChooseDialog();
        // QuantityChooseClickListener reads this callback when an entry is clicked, so without it
        // a selection would only close the dialog.
        quantityChooseDialog.setOnItemSelected(new UnitSwitchHandler(this_));
        quantityChooseDialog.show(this_.getSupportFragmentManager(), "QuantityChooseDialogFragment");
    }
}
