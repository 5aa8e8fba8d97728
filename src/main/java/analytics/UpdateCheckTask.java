/*
 * Runnable that asks the Google Play in-app update API whether a newer version exists and routes
 * the answer to one of two callbacks. run creates an AppUpdateManager, requests its AppUpdateInfo
 * task, and attaches UpdateInfoSuccessListener on the main-thread executor and
 * UpdateInfoFailureListener with no executor given. The success path passes availability and
 * version code to UpdateResultRunnable, which calls the available callback with the version code
 * or the unavailable callback. The failure path logs the exception and hands the unavailable
 * callback to the activity's runOnUi.
 */
package analytics;

import android.content.Context;

import app.activity.BaseActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import settingsui.UpdateAvailableHandler;
import settingsui.UpdateUnavailableHandler;

public final class UpdateCheckTask implements Runnable {

    public final BaseActivity activity;

    public final Function1 onAvailableCallback;

    public final Function0 onUnavailableCallback;

    public UpdateCheckTask(BaseActivity baseActivity, UpdateAvailableHandler updateAvailableHandler, UpdateUnavailableHandler updateUnavailableHandler) {
        this.activity = baseActivity;
        this.onAvailableCallback = updateAvailableHandler;
        this.onUnavailableCallback = updateUnavailableHandler;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        Function1 onAvailableCallback = this.onAvailableCallback;
        Function0 onUnavailableCallback = this.onUnavailableCallback;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(onAvailableCallback, "$onAvailableCallback");
        Intrinsics.checkNotNullParameter(onUnavailableCallback, "$onUnavailableCallback");
        Context applicationContext = activity.getApplicationContext();
        // The application context is used when present, with the activity itself as the fallback
        // when getApplicationContext returns null.
        AppUpdateManager manager = AppUpdateManagerFactory.create(applicationContext == null ? activity : applicationContext);
        Intrinsics.checkNotNullExpressionValue(manager, "create(activity)");
        Task<AppUpdateInfo> infoTask = manager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(infoTask, "appUpdateManager.appUpdateInfo");
        // Both listeners get the same activity and unavailable callback, so either outcome reports
        // back through that activity's runOnUi.
        UpdateInfoSuccessListener successListener = new UpdateInfoSuccessListener(activity, onAvailableCallback, onUnavailableCallback);
        // The success listener runs on TaskExecutors.MAIN_THREAD. Both outcomes end with a
        // runOnUi call.
        infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        infoTask.addOnFailureListener(new UpdateInfoFailureListener(activity, onUnavailableCallback));
    }
}
