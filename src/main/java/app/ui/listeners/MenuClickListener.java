/*
 * Handles two menu keys, chosen by index. Index 0 is all-clear: it empties the editor and may
 * schedule the questionnaire popup, anchored to the history button. Any other index opens the
 * settings screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import analytics.AppSettings;
import analytics.CompositeAnalytics;
import analytics.TagHolder;
import app.binding.MainScreenBinding;
import com.mivelor.calculator.common.RatingUtils;
import com.mivelor.calculator.main.MainActivity;
import com.mivelor.calculator.settings.SettingsActivity;
import popup.ButtonPopupTask;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        MainActivity mainActivity = this.activity;
        switch (index) {
            case 0:
                String tag = MainActivity.TAG;
                mainActivity.getMainViewModel().isEnabled();
                CompositeAnalytics.Companion.logOperatorUsage("all_clear");
                MainScreenBinding mainScreenBinding = mainActivity.binding;
                if (mainScreenBinding == null) {
                    throw null;
                }
                // The editor is cleared first, on every press, before any questionnaire checks.
                mainScreenBinding.editor.applyEditWithLineBreaks(ClearEditableLambda.INSTANCE);
                MainScreenBinding mainScreenBinding2 = mainActivity.binding;
                if (mainScreenBinding2 != null) {
                    Button button = mainScreenBinding2.titleBar.historyButton;
                    FooterPanel footerPanel = new FooterPanel(mainActivity);
                    // The popup is skipped if the questionnaire was already shown or the rating
                    // dialog was shown.
                    if (AppSettings.SettingsProperties.getQuestionnaireDialogShowed()) {
                        Log.d(TagHolder.INSTANCE.getTAG(), "requestQuestionnaireDialog: failed: questionnaireDialogShowed");
                        return;
                    } else if (RatingUtils.INSTANCE.getRatingDialogShown()) {
                        Log.d(TagHolder.INSTANCE.getTAG(), "requestQuestionnaireDialog: failed: ratingRequestSucceeded");
                        return;
                    } else {
                        int appOpenCount = AppSettings.SettingsProperties.getAppOpenCount();
                        // Only app-open counts from 3 to 8 inclusive qualify; for example, 2 and 9
                        // are logged as failures, while 3 and 8 schedule the popup.
                        if (!(3 <= appOpenCount && appOpenCount < 9)) {
                            Log.d(TagHolder.INSTANCE.getTAG(), "requestQuestionnaireDialog: failed: appOpenCount");
                            return;
                        } else {
                            // ButtonPopupTask with code 1 runs 300 ms later through
                            // postDelayedIfAlive, using the history button and the footer panel
                            // built above.
                            mainActivity.postDelayedIfAlive(new ButtonPopupTask(1, mainActivity, button, footerPanel), 300);
                            return;
                        }
                    }
                } else {
                    throw null;
                }
            default:
                String settingsTag = MainActivity.TAG;
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
        }
    }
}
