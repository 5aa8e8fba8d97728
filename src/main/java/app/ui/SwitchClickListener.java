/*
 * Dispatches a click to one of four fixed behaviors picked by the action index, each casting the
 * stored object to the type that behavior needs: dismissing a bottom sheet, opening the currency
 * converter from a calculator-choice dialog, toggling the main screen's history, or opening
 * decimal-place settings. If the index and the object's type don't match, the click throws
 * ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.listeners.ChooseCalculatorDialogFragment;

import com.mivelor.calculator.currency.CurrencyConverterActivity;
import com.mivelor.calculator.main.MainActivity;
import com.mivelor.calculator.settings.DecimalPlacesActivity;
import com.mivelor.calculator.settings.SettingsActivity;

// Runs one of several click handlers, chosen by the action index, on the given owner object.
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 pick specific cases; every other value falls through to the settings case.
     */
    public final int action;
    public final Object obj;

    public SwitchClickListener(int i, Object obj) {
        this.action = i;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        Object obj = this.obj;
        switch (i) {
            case 0:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = ((BaseBottomSheetFragment) obj);
                int dismissAction = BaseBottomSheetFragment.CLICK_ACTION_DISMISS;
                bottomSheet.dismiss();
                return;
            case 1:
                ChooseCalculatorDialogFragment dialogFragment = ((ChooseCalculatorDialogFragment) obj);
                int defaultIndex = ChooseCalculatorDialogFragment.DEFAULT_INDEX;
                Context context = dialogFragment.getContext();
                // The converter starts only when a context is available. dismiss() runs either way.
                if (context != null) {
                    context.startActivity(new Intent(context, CurrencyConverterActivity.class));
                }
                dialogFragment.dismiss();
                return;
            case 2:
                MainActivity mainActivity = ((MainActivity) obj);
                String tag = MainActivity.TAG;
                Boolean bool = mainActivity.getMainViewModel().getLoadingState().getValue();
                // A null loading state counts as false, so history is then shown; true hides it.
                mainActivity.setHistoryVisible(!(bool == null ? false : bool));
                return;
            default:
                SettingsActivity settingsActivity = ((SettingsActivity) obj);
                // The settings activity itself serves as the context for the intent.
                Intent intent = new Intent(settingsActivity, DecimalPlacesActivity.class);
                settingsActivity.startActivity(intent);
                return;
        }
    }
}
