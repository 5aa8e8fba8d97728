/*
 * Throttles a wrapped click listener, which always receives the stored view, using a mutable
 * timestamp holder that the caller supplies.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class SingleClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final View.OnClickListener listener;
    public final View view;

    public SingleClickListener(Ref.LongRef longRef, View.OnClickListener listener, View view) {
        this.lastClickTime = longRef;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Ref.LongRef longRef = lastClickTime;
        View.OnClickListener onClickListener = listener;
        View targetView = this.view;
        long currentTime = System.currentTimeMillis();

        // Ignore clicks that come within one second of the last accepted one.
        if (currentTime - longRef.element > 1000L) {
            longRef.element = currentTime;
            onClickListener.onClick(targetView);
        }
    }
}
