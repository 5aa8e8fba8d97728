package app.ui.listeners;

import android.content.DialogInterface;

import analytics.CompositeAnalytics;
import com.mivelor.calculator.main.MainActivity;
import coroutines.CoroutineBuilders;
import runtime.Intrinsics;
import viewmodel.ViewModelScopes;

/**
 * Confirmation handler. It deletes every history record, logs the action, then hides the history
 * panel 500 ms later.
 */
public final class ClearDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ClearDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        Intrinsics.f("this$0", mainActivity);
        String tag = MainActivity.TAG;
        MainViewModel mainViewModel = mainActivity.getMainViewModel();
        mainViewModel.getClass();
        // Deletion runs in the view model's scope; the click returns without waiting for it.
        CoroutineBuilders.launch(ViewModelScopes.getScope(mainViewModel), null, new DeleteAllHistoryRecordsCoroutine(mainViewModel, null), 3);
        boolean debug = CompositeAnalytics.isDebug;
        CompositeAnalytics.Companion.logUserAction("clear");
        mainActivity.postDelayedIfAlive(new ThemeToastRunnable(mainActivity, 1), 500);
    }
}
