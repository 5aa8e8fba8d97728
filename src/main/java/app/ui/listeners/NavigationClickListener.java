/*
 * Chooses a navigation action from a fixed code given at construction. The activity it stores is
 * cast to whatever type that action needs.
 */
package app.ui.listeners;

import android.view.View;

import analytics.FeedbackManager;
import app.activity.BaseActivity;
import com.mivelor.calculator.main.MainActivity;
import com.mivelor.calculator.settings.SettingsActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public NavigationClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 needs a MainActivity and toggles the dark theme. Every other code, for example 1,
        // needs a SettingsActivity and opens feedback.
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.toggleDarkTheme();
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                FeedbackManager.FeedbackLauncher.INSTANCE.openFeedback(settingsActivity);
                return;
        }
    }
}
