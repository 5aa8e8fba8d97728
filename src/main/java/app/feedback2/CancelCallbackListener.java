package app.feedback2;

import app.tasks.OnCanceledListener;

import app.functions.Function1;

import app.intrinsics.Intrinsics;

public final class CancelCallbackListener implements OnCanceledListener {

    public final Function1 callback;

    public CancelCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCanceled() {
        Function1 function1 = callback;
        Intrinsics.checkNotNullParameter("$callback", function1);
        // A cancelled URL lookup is reported to the callback as a failure, with no separate cancel
        // path.
        LogUploader.notifyFailure(function1);
    }
}
