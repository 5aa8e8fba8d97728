/*
 * Plays long-press haptic feedback when a touch begins; returning false leaves the event
 * unconsumed, so the view still handles it normally.
 */
package app.ui;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

public final class HapticTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        return false;
    }
}
