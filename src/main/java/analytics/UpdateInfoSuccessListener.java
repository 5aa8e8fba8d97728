/*
 * Success handler for the update-info request. It reads the availability status and available
 * version code from AppUpdateInfo, logs both, and passes them with the two callbacks to
 * UpdateResultRunnable, which the activity runs through runOnUi and where the choice between the
 * callbacks is made.
 */
package analytics;

import android.util.Log;

import app.activity.BaseActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;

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
        // The listener interface is untyped here, so the result arrives as Object and is cast back
        // to the AppUpdateInfo the task was created for.
        AppUpdateInfo info = (AppUpdateInfo) appUpdateInfo;
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function1 onAvailableCallback = this.onAvailableCallback;
        Intrinsics.checkNotNullParameter(onAvailableCallback, "$onAvailableCallback");
        Function0 onUnavailableCallback = this.onUnavailableCallback;
        Intrinsics.checkNotNullParameter(onUnavailableCallback, "$onUnavailableCallback");
        int updateAvailability = info.updateAvailability();
        String tag = LogTags.tag;
        // The version code is read even when no update is available; UpdateResultRunnable ignores
        // it in that case.
        int availableVersionCode = info.availableVersionCode();
        Log.d(tag, "getAppUpdateInfo: onSuccess: updateAvailability=" + updateAvailability + " availableVersionCode=" + availableVersionCode);
        // Both values are copied into the runnable as plain ints, so it keeps no reference to the
        // AppUpdateInfo.
        activity.runOnUi(new UpdateResultRunnable(updateAvailability, onAvailableCallback, availableVersionCode, onUnavailableCallback));
    }
}
