package analytics;

import android.content.Context;

import com.google.android.gms.internal.ads.za_2;

import activity.BaseActivity;
import appupdate.UpdateComponent;
import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;
import functions.Function0;
import functions.Function1;
import internal.Checks;
import tasks.ExecutorHolder;
import tasks.PendingTask;
import updates.UpdateAvailableHandler;
import updates.UpdateUnavailableHandler;

/**
 * Requests app update info and routes the outcome to onAvailableCallback or onUnavailableCallback,
 * both posted to the main thread.
 */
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
        Checks.checkParameter("$activity", activity);
        Checks.checkParameter("$onAvailableCallback", onAvailableCallback);
        Checks.checkParameter("$onUnavailableCallback", onUnavailableCallback);
        UpdateComponent component;
        // The component is created once and shared. Locking on the factory class keeps concurrent
        // runs from creating two.
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.component == null) {
                Context applicationContext;
                za_2 contextWrapper = new za_2(13,
                        (applicationContext = activity.getApplicationContext()) == null ? activity : applicationContext);
                UpdateManagerFactory.component = new UpdateComponent(contextWrapper);
            }
            component = UpdateManagerFactory.component;
        }
        UpdateManager manager = (UpdateManager) component.managerProvider.get();
        Checks.checkExpression("create(activity)", manager);
        PendingTask infoTask = manager.getAppUpdateInfo();
        Checks.checkExpression("appUpdateManager.appUpdateInfo", infoTask);
        UpdateInfoSuccessListener successListener = new UpdateInfoSuccessListener(activity, onAvailableCallback, onUnavailableCallback);
        // The success listener runs on ExecutorHolder.DEFAULT. Both outcomes end with a
        // runOnMainThread call.
        infoTask.addOnSuccessListener(ExecutorHolder.DEFAULT, successListener);
        infoTask.addOnFailureListener(new UpdateInfoFailureListener(activity, onUnavailableCallback));
    }
}
