/*
 * Confirms the clear-history dialog. The handler deletes every history record in the view model's
 * coroutine scope and logs the clear action. It then schedules ThemeToastRunnable with index 1,
 * which hides the history panel 500 ms later; the pressed button, `which`, is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import analytics.CompositeAnalytics;
import com.mivelor.calculator.main.MainActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClearDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ClearDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        String tag = MainActivity.TAG;
        MainViewModel mainViewModel = mainActivity.getMainViewModel();
        // launch returns immediately, so the logging and the delayed hide below do not wait for
        // the deletion to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteAllHistoryRecordsCoroutineKt.deleteAllHistoryRecords(mainViewModel, continuation));
        CompositeAnalytics.Companion.logUserAction("clear");
        mainActivity.postDelayedIfAlive(new ThemeToastRunnable(mainActivity, 1), 500);
    }
}
