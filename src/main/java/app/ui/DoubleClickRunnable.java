/*
 * Starts a synthetic tap on a view at the given coordinates: it turns off the view's click sounds,
 * dispatches ACTION_DOWN and schedules a ClickRunnable that sends the matching ACTION_UP.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleClickRunnable implements Runnable {
    public final View view;
    public final float x;
    public final float y;

    public DoubleClickRunnable(View view, float x, float y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        View view = this.view;
        float x = this.x;
        float y = this.y;
        // Sound effects stay disabled after the tap, since nothing here turns them back on.
        view.setSoundEffectsEnabled(false);
        // Press now, release 50 ms later.
        MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(motionEvent);
        view.postDelayed(new ClickRunnable(view, x, y), 50L);
    }
}
