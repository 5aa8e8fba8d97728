/*
 * Reports a failed Play services task through LogUploader.notifyFailure with the stored callback,
 * ignoring what the failure was.
 */
package app.feedback2;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FailedCallbackListener implements OnFailureListener {

    public final Function1 callback;

    public FailedCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception it) {
        Function1 _callback = callback;
        Intrinsics.checkNotNullParameter(_callback, "$callback");
        // The exception is checked for null but never forwarded, so the callback sees only that a
        // failure happened.
        Intrinsics.checkNotNullParameter(it, "it");
        LogUploader.notifyFailure(_callback);
    }
}
