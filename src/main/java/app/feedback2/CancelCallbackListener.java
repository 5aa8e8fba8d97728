/*
 * Reports cancellation of a Play services task through LogUploader.notifyFailure with the held
 * callback, so a canceled task is reported like a failed one.
 */
package app.feedback2;

import com.google.android.gms.tasks.OnCanceledListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CancelCallbackListener implements OnCanceledListener {

    public final Function1 callback;

    public CancelCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCanceled() {
        Function1 function1 = callback;
        // A null callback throws here, before anything is reported.
        Intrinsics.checkNotNullParameter(function1, "$callback");
        LogUploader.notifyFailure(function1);
    }
}
