/*
 * Finishes a synthetic tap by sending ACTION_UP at the stored coordinates to the view, then posts
 * a ViewActionRunnable built with 1 and that view, so it runs after the event.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import actions.ViewActionRunnable;

public final class ClickRunnable implements Runnable {
    public final View view;
    public final float x;
    public final float y;

    public ClickRunnable(View view, float x, float y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        View view = this.view;
        float x = this.x;
        float y = this.y;
        // Down time and event time are both the current uptime.
        MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(motionEvent);
        view.post(new ViewActionRunnable(1, view));
    }
}
