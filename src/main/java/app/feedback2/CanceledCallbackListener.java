/*
 * Routes a Play services task cancellation to LogUploader.notifyFailure with the stored callback,
 * treating cancel exactly as failure.
 */
package app.feedback2;

import com.google.android.gms.tasks.OnCanceledListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CanceledCallbackListener implements OnCanceledListener {

    public final Function1 callback;

    public CanceledCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCanceled() {
        Function1 function1 = callback;
        // A null callback throws here, so notifyFailure is never reached with null.
        Intrinsics.checkNotNullParameter(function1, "$callback");
        LogUploader.notifyFailure(function1);
    }
}
