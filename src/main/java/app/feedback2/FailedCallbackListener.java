package app.feedback2;

import app.tasks.OnFailureListener;

import app.functions.Function1;

import app.intrinsics.Intrinsics;

public final class FailedCallbackListener implements OnFailureListener {

    public final Function1 callback;

    public FailedCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception it) {
        Function1 _callback = callback;
        Intrinsics.checkNotNullParameter("$callback", _callback);
        Intrinsics.checkNotNullParameter("it", it);
        // The exception is only null-checked and not passed on, so the callback cannot tell
        // failure from cancellation.
        LogUploader.notifyFailure(_callback);
    }
}
