package app.feedback2;

import app.tasks.OnCanceledListener;

import app.functions.Function1;

import app.intrinsics.Intrinsics;

public final class CanceledCallbackListener implements OnCanceledListener {

    public final Function1 callback;

    public CanceledCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCanceled() {
        Function1 function1 = callback;
        Intrinsics.checkNotNullParameter("$callback", function1);
        // A cancelled task reaches the callback the same way as a failed one.
        LogUploader.notifyFailure(function1);
    }
}
