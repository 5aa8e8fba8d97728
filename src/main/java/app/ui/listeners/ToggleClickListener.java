/*
 * Switches the rad mode setting each time the button is clicked, then lets the main view model
 * react through its dismiss callback.
 */
package app.ui.listeners;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AppSettings;
import app.calc.ops.BuiltinFunctions;
import calculator.input.AbstractFunctionToken;
import com.mivelor.calculator.main.MainActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = MainActivity.TAG;
        MainActivity activity = this.activity;
        MainViewModel mainViewModel = activity.getMainViewModel();
        // The new value is the stored setting flipped, so each click changes it: true becomes
        // false, and false becomes true.
        boolean enabled = !AppSettings.SettingsProperties.getRadMode();
        AppSettings.SettingsProperties.setRadMode(enabled);
        Function0<Unit> onDismiss = mainViewModel.getOnDismiss();
        // The dismiss callback is optional and runs only if the view model has one set, after the
        // setting has been saved.
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
