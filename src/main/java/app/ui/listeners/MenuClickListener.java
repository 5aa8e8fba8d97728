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
import runtime.Intrinsics;

/**
 * Index 0 is the all-clear key, which may also offer the questionnaire popup. Any other index
 * opens settings.
 */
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
                Intrinsics.f("this$0", mainActivity);
                mainActivity.getMainViewModel().isEnabled();
                boolean debug = CompositeAnalytics.isDebug;
                CompositeAnalytics.Companion.logOperatorUsage("all_clear");
                MainScreenBinding mainScreenBinding = mainActivity.binding;
                if (mainScreenBinding == null) {
                    Intrinsics.k("binding");
                    throw null;
                }
                // Clearing happens before the questionnaire checks, so the early returns below
                // never skip it.
                mainScreenBinding.editor.applyEditWithLineBreaks(ClearEditableLambda.INSTANCE);
                String questionnaireTag = TagHolder.TAG;
                MainScreenBinding mainScreenBinding2 = mainActivity.binding;
                if (mainScreenBinding2 != null) {
                    Button button = mainScreenBinding2.titleBar.buttonQuestionnaire;
                    Intrinsics.e("binding.titleBar.buttonQuestionnaire", button);
                    FooterPanel footerPanel = new FooterPanel(mainActivity);
                    AppSettings.properties.getClass();
                    // The questionnaire is offered only if it was never shown before and no rating
                    // dialog has appeared. appOpenCount must also be 3 to 8 inclusive.
                    if (AppSettings.questionnaireDialogShowedPref.get(AppSettings.SettingsProperties.delegatedProperties[23])) {
                        Log.d(TagHolder.TAG, "requestQuestionnaireDialog: failed: questionnaireDialogShowed");
                        return;
                    } else if (RatingUtils.ratingDialogShown) {
                        Log.d(TagHolder.TAG, "requestQuestionnaireDialog: failed: ratingRequestSucceeded");
                        return;
                    } else {
                        int appOpenCount = AppSettings.SettingsProperties.getAppOpenCount();
                        if (!(3 <= appOpenCount && appOpenCount < 9)) {
                            Log.d(TagHolder.TAG, "requestQuestionnaireDialog: failed: appOpenCount");
                            return;
                        } else {
                            // The popup is posted after 300 ms, anchored to the questionnaire
                            // button in the title bar.
                            mainActivity.postDelayedIfAlive(new ButtonPopupTask(1, mainActivity, button, footerPanel), 300);
                            return;
                        }
                    }
                } else {
                    Intrinsics.k("binding");
                    throw null;
                }
            default:
                String settingsTag = MainActivity.TAG;
                Intrinsics.f("this$0", mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
        }
    }
}
