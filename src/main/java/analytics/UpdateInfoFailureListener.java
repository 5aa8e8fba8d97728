package analytics;

import android.util.Log;

import androidx.appcompat.widget.q1_2;

import activity.BaseActivity;
import functions.Function0;
import internal.Checks;
import tasks.OnFailureListener;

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
        Checks.checkParameter("$activity", activity);
        Function0 onUnavailableCallback = this.onUnavailableCallback;
        Checks.checkParameter("$onUnavailableCallback", onUnavailableCallback);
        Checks.checkParameter("exception", exception);
        Log.d(LogTags.tag, "getAppUpdateInfo: onFailure: " + exception);
        activity.runOnMainThread(new q1_2(4, onUnavailableCallback));
    }
}
