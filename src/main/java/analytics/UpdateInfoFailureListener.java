/*
 * Failure handler for the update-info request: it logs the exception at debug level and hands the
 * unavailable callback to the activity's runOnUi, so the caller sees a failed check the same way
 * as no update.
 */
package analytics;

import android.util.Log;

import androidx.appcompat.widget.q1_2;

import app.activity.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateInfoFailureListener implements OnFailureListener {

    public final BaseActivity activity;

    public final Function0 onUnavailableCallback;

    public UpdateInfoFailureListener(BaseActivity baseActivity, Function0 function0) {
        this.activity = baseActivity;
        this.onUnavailableCallback = function0;
    }

    @Override
    public final void onFailure(Exception exception) {
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function0 onUnavailableCallback = this.onUnavailableCallback;
        Intrinsics.checkNotNullParameter(onUnavailableCallback, "$onUnavailableCallback");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The exception goes only to the debug log; the caller learns of the failure solely
        // through the unavailable callback.
        Log.d(LogTags.tag, "getAppUpdateInfo: onFailure: " + exception);
        activity.runOnUi(new q1_2(4, onUnavailableCallback));
    }
}
