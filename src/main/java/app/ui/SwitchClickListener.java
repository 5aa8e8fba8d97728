package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import listeners.ChooseCalculatorDialogFragment;

import com.mivelor.calculator.currency.CurrencyConverterActivity;
import com.mivelor.calculator.main.MainActivity;
import com.mivelor.calculator.settings.DecimalPlacesActivity;
import com.mivelor.calculator.settings.SettingsActivity;

// Runs one of several click handlers, chosen by the action index, on the given owner object.
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object obj;

    /**
     * i selects the owner type onClick casts to: 0 BaseBottomSheetFragment, 1
     * ChooseCalculatorDialogFragment, 2 MainActivity, any other value SettingsActivity. A
     * mismatched obj throws ClassCastException on click.
     */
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
                com.google.android.material.bottomsheet.c_2 bottomSheet = ((BaseBottomSheetFragment) obj);
                int dismissAction = BaseBottomSheetFragment.CLICK_ACTION_DISMISS;
                uc.i_2.f("this$0", bottomSheet);
                bottomSheet.X();
                return;
            case 1:
                ChooseCalculatorDialogFragment dialogFragment = ((ChooseCalculatorDialogFragment) obj);
                int defaultIndex = ChooseCalculatorDialogFragment.DEFAULT_INDEX;
                uc.i_2.f("this$0", dialogFragment);
                Context context = dialogFragment.j();
                // The converter starts only when a context is available. X() runs either way.
                if (context != null) {
                    context.startActivity(new Intent(context, CurrencyConverterActivity.class));
                }
                dialogFragment.X();
                return;
            case 2:
                MainActivity mainActivity = ((MainActivity) obj);
                String tag = MainActivity.TAG;
                uc.i_2.f("this$0", mainActivity);
                Boolean bool = mainActivity.getMainViewModel().historyVisible.d();
                // A null history state counts as hidden, so the first click shows the history.
                mainActivity.setHistoryVisible(!(bool == null ? false : bool));
                return;
            default:
                SettingsActivity settingsActivity = ((SettingsActivity) obj);
                int requestCode = SettingsActivity.REQUEST_CODE;
                uc.i_2.f("this$0", settingsActivity);
                Intent intent = new Intent(settingsActivity, DecimalPlacesActivity.class);
                settingsActivity.startActivity(intent);
                return;
        }
    }
}
