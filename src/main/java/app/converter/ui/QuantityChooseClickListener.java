/*
 * Handles a click on one entry of the quantity picker. The entry's key goes to the dialog's
 * onItemSelected callback, such as the UnitSwitchHandler that OpenQuantityDialogClickListener
 * sets, and then the dialog is dismissed.
 */
package app.converter.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class QuantityChooseClickListener implements View.OnClickListener {
    public final QuantityChooseDialog dialog;
    public final String quantityKey;

    public QuantityChooseClickListener(QuantityChooseDialog dialog, String quantityKey) {
        this.dialog = dialog;
        this.quantityKey = quantityKey;
    }

    @Override
    public final void onClick(View view) {
        QuantityChooseDialog this_ = this.dialog;
        String quantityKey = this.quantityKey;
        Function1 callback = this_.getOnItemSelected();
        // If no callback is set, the click only dismisses the dialog.
        if (callback != null) {
            callback.invoke(quantityKey);
        }
        this_.dismiss();
    }
}
