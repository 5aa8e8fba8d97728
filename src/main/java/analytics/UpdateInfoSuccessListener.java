package analytics;

import android.util.Log;

import activity.BaseActivity;
import appupdate.UpdateInfo;
import functions.Function0;
import functions.Function1;
import internal.Checks;
import tasks.OnSuccessListener;

public final class UpdateInfoSuccessListener implements OnSuccessListener {

    public final BaseActivity activity;

    public final Function1 onAvailableCallback;

    public final Function0 onUnavailableCallback;

    public UpdateInfoSuccessListener(BaseActivity activity, Function1 function1, Function0 function0) {
        this.activity = activity;
        this.onAvailableCallback = function1;
        this.onUnavailableCallback = function0;
    }

    @Override
    public final void onSuccess(Object appUpdateInfo) {
        UpdateInfo info = (UpdateInfo) appUpdateInfo;
        BaseActivity activity = this.activity;
        Checks.checkParameter("$activity", activity);
        Function1 onAvailableCallback = this.onAvailableCallback;
        Checks.checkParameter("$onAvailableCallback", onAvailableCallback);
        Function0 onUnavailableCallback = this.onUnavailableCallback;
        Checks.checkParameter("$onUnavailableCallback", onUnavailableCallback);
        int updateAvailability = info.updateAvailability;
        String tag = LogTags.tag;
        int availableVersionCode = info.availableVersionCode;
        Log.d(tag, "getAppUpdateInfo: onSuccess: updateAvailability=" + updateAvailability + " availableVersionCode=" + availableVersionCode);
        activity.runOnMainThread(new UpdateResultRunnable(updateAvailability, onAvailableCallback, availableVersionCode, onUnavailableCallback));
    }
}
