/*
 * Takes the resolved download Uri, pairs it with the callback in a UriCallback, and runs that
 * through CalcUtils.launchTask. The callback is not called here.
 */
package app.feedback2;

import android.net.Uri;

import app.util2.CalcUtils;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class UriSuccessListener implements OnSuccessListener {

    public final Function1 callback;

    public UriSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // This cast throws if the task produced anything other than a Uri.
        Uri it = (Uri) obj;
        Function1 function1 = callback;
        Intrinsics.checkNotNullParameter(function1, "$callback");

        CalcUtils.INSTANCE.launchTask(new UriCallback(function1, it));
    }
}
