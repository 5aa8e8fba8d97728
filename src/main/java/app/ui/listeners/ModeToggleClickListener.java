/*
 * Each click reads the stored scientificKeyboard setting, writes back its inverse, and logs
 * switch_to_scientific or switch_to_general to match the value just written, so two clicks restore
 * the original setting.
 */
package app.ui.listeners;

import android.view.View;

import analytics.AppSettings;
import analytics.CompositeAnalytics;
import com.mivelor.calculator.main.MainActivity;

/**
 * Flips the stored scientific-mode flag and logs the chosen mode.  Nothing here changes the layout.
 */
public final class ModeToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeToggleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        String tag = MainActivity.TAG;
        boolean scientific = !AppSettings.SettingsProperties.getScientificKeyboard();
        AppSettings.SettingsProperties.setScientificKeyboard(scientific);
        if (scientific) {
            CompositeAnalytics.Companion.logUserAction("switch_to_scientific");
            return;
        }
        CompositeAnalytics.Companion.logUserAction("switch_to_general");
    }
}
