/*
 * Passes a Play services task failure on to LogUploader.notifyFailure with the held callback,
 * which reports only that the task failed.
 */
package app.feedback2;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallbackListener implements OnFailureListener {

    public final Function1 callback;

    public ErrorCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception it) {
        Function1 _callback = callback;
        Intrinsics.checkNotNullParameter(_callback, "$callback");
        // The exception is only null-checked and is not passed on, so its details are dropped.
        Intrinsics.checkNotNullParameter(it, "it");
        LogUploader.notifyFailure(_callback);
    }
}
