package app.ui.listeners;

import android.view.View;

import analytics.AppSettings;
import analytics.CompositeAnalytics;
import app.types.Producer;
import com.mivelor.calculator.main.MainActivity;
import runtime.Intrinsics;

/**
 * Flips the stored scientific-mode flag and logs the chosen mode. Index 21 in delegatedProperties
 * must be the slot for scientificModePref. Nothing here changes the layout.
 */
public final class ModeToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeToggleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        String tag = MainActivity.TAG;
        Intrinsics.f("this$0", this.activity);
        AppSettings.properties.getClass();
        AppSettings.BooleanPref scientificModePref = AppSettings.scientificModePref;
        Producer<Object>[] producerArr = AppSettings.SettingsProperties.delegatedProperties;
        boolean scientific = !scientificModePref.get(producerArr[21]);
        scientificModePref.set(producerArr[21], scientific);
        if (scientific) {
            boolean debug = CompositeAnalytics.isDebug;
            CompositeAnalytics.Companion.logUserAction("switch_to_scientific");
            return;
        }
        boolean debugMode = CompositeAnalytics.isDebug;
        CompositeAnalytics.Companion.logUserAction("switch_to_general");
    }
}
