package app.ui;

import android.view.View;

import uc.r;

public final class SingleClickListener implements View.OnClickListener {
    public final r lastClickTime;
    public final View.OnClickListener listener;
    public final View view;

    public SingleClickListener(r longRef, View.OnClickListener listener, View view) {
        this.lastClickTime = longRef;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        r longRef = lastClickTime;
        uc.i_2.f("$lastClickTime", longRef);
        View.OnClickListener onClickListener = listener;
        uc.i_2.f("$listener", onClickListener);
        View targetView = this.view;
        uc.i_2.f("$this_setOnSingleClickListener", targetView);
        long currentTime = System.currentTimeMillis();

        // Ignore clicks that come within one second of the last accepted one.
        if (currentTime - longRef.b > 1000L) {
            // The time is stored only when a click is accepted, so rapid taps do not extend the
            // wait. The wrapped listener gets the stored view, not the clicked one.
            longRef.b = currentTime;
            onClickListener.onClick(targetView);
        }
    }
}
