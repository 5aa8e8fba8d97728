package app.ui.listeners;

import android.view.View;

import analytics.AppSettings;
import app.calc.ops.BuiltinFunctions;
import calculator.input.AbstractFunctionToken;
import com.mivelor.calculator.main.MainActivity;
import uc.i_2;

public final class ToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = MainActivity.TAG;
        MainActivity activity = this.activity;
        i_2.f("this$0", activity);
        MainViewModel mainViewModel = activity.getMainViewModel();
        mainViewModel.getClass();
        AbstractFunctionToken sqrt = BuiltinFunctions.SQRT;
        // The new value is the inverse of the current angle-mode flag, so each click flips it.
        boolean enabled = !BuiltinFunctions.DomainChecks.isAngleModeEnabled();
        AppSettings.settingsProperties.getClass();
        AppSettings.prefDelegate.setValue(AppSettings.SettingsProperties.propertyArray[53], enabled);
        tc.a_2<jc.f> onDismiss = mainViewModel.onDismiss;
        // The dismiss callback is optional; when unset, the setting still changes but nothing else
        // is invoked.
        if (onDismiss != null) {
            onDismiss.b();
        }
    }
}
