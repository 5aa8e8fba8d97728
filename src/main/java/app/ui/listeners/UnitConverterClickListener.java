package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mivelor.calculator.unit.UnitConverterActivity;
import runtime.Intrinsics;

/**
 * Opens the unit converter for one quantity, chosen from the calculator chooser dialog.
 */
public final class UnitConverterClickListener implements View.OnClickListener {
    public final ChooseCalculatorDialogFragment fragment;
    public final String quantityKey;

    public UnitConverterClickListener(ChooseCalculatorDialogFragment chooseCalculatorDialogFragment, String quantityKey) {
        this.fragment = chooseCalculatorDialogFragment;
        this.quantityKey = quantityKey;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = ChooseCalculatorDialogFragment.REQUEST_CODE;
        ChooseCalculatorDialogFragment chooseCalculatorDialogFragment = this.fragment;
        Intrinsics.f("this$0", chooseCalculatorDialogFragment);
        String str = this.quantityKey;
        Intrinsics.f("$quantityKey", str);
        Context context = chooseCalculatorDialogFragment.getContext();
        // A detached fragment has no context. The converter is then not opened, but the dialog is
        // still dismissed below.
        if (context != null) {
            String converterTag = UnitConverterActivity.TAG;
            Intent intent = new Intent(context, UnitConverterActivity.class);
            // The quantity travels under the extra name "quantityKey".
            intent.putExtra("quantityKey", str);
            context.startActivity(intent);
        }
        chooseCalculatorDialogFragment.dismiss();
    }
}
