/*
 * Serves as a LiveData observer with two roles selected by index. Index 0 watches a Boolean and,
 * when it becomes true, ties the sound preference to the activity's sound-and-haptic button list.
 * Any other index watches ResultRecord values and decides whether and how the result view shows
 * each new record.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import analytics.AppSettings;
import app.binding.MainScreenBinding;
import app.events.TaskCallback;
import app.ui.ViewUtils;
import com.google.android.gms.internal.ads.s_2;
import com.mivelor.calculator.main.MainActivity;
import com.mivelor.calculator.main.ResultView;

import java.util.ArrayList;

public final class StateObserver implements Observer {
    /**
     * Index 0 expects Boolean values and any other index expects ResultRecord values. Registering
     * an instance on the wrong LiveData makes the cast in onChanged fail.
     */
    public final int index;
    public final MainActivity activity;

    public StateObserver(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int index = this.index;
        MainActivity mainActivity = this.activity;
        switch (index) {
            case 0:
                Boolean bool = (Boolean) obj;
                String tag = MainActivity.TAG;
                // A null or false value does nothing.
                if (bool != null && bool.booleanValue()) {
                    ArrayList arrayList = mainActivity.soundAndHapticButtonList;
                    if (arrayList != null) {
                        // The observation is tied to the activity's lifecycle, so it stops once
                        // the activity is destroyed.
                        AppSettings.SettingsProperties.getSoundOnLivePref().observe(mainActivity, new TaskCallback(3, arrayList));
                        ArrayList arrayList2 = mainActivity.soundAndHapticButtonList;
                        if (arrayList2 != null) {
                            s_2.C(mainActivity, arrayList2);
                        } else {
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                }
                return;
            default:
                ResultRecord resultRecord = (ResultRecord) obj;
                String resultTag = MainActivity.TAG;
                // A null record is ignored.
                if (resultRecord != null) {
                    MainScreenBinding mainScreenBinding = mainActivity.binding;
                    if (mainScreenBinding != null) {
                        boolean pendingPasteCheck = mainActivity.getPendingPasteCheck();
                        ResultView resultView = mainScreenBinding.resultView;
                        // The paste check is one-shot: the flag is cleared before the record is
                        // shown. If the result view has no width yet, showResult is deferred until
                        // after layout through ShowResultAction.
                        if (pendingPasteCheck) {
                            mainActivity.setPendingPasteCheck(false);
                            if (resultView.getWidth() <= 0) {
                                ViewUtils.INSTANCE.runOnceAfterLayout(resultView, new ShowResultAction(mainActivity, resultView, resultRecord));
                            } else {
                                mainActivity.showResult(resultView, resultRecord);
                            }
                        } else if (mainActivity.getResultShown()) {
                            mainActivity.getMainViewModel().getHistoryVisibleState().setValue(Boolean.FALSE);
                            resultRecord.describeError();
                            // Records that EvaluationRunnable builds for failures carry a null
                            // result, and that null is what setResult receives here.
                            resultView.setResult(resultRecord.getResult());
                            // In large-result mode, the record is also copied into pendingResults,
                            // so the next equals press sees it as unchanged and skips history and
                            // error reporting.
                            if (resultView.getLargeResultMode()) {
                                mainActivity.getMainViewModel().getPendingResults().setValue(resultRecord);
                                return;
                            }
                            return;
                        } else {
                            // With neither flag set, the record is not displayed.
                            return;
                        }
                    } else {
                        throw null;
                    }
                }
                return;
        }
    }
}
