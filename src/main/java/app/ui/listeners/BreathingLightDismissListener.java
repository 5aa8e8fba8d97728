/*
 * Stops the breathing animation of the button it was built with whenever the popup it is
 * registered on is dismissed, by cancelling that button's animator.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import com.mivelor.calculator.main.BreathingLightButton;
import com.mivelor.calculator.main.MainActivity;

public final class BreathingLightDismissListener implements PopupWindow.OnDismissListener {
    public final BreathingLightButton button;

    public BreathingLightDismissListener(BreathingLightButton breathingLightButton) {
        this.button = breathingLightButton;
    }

    @Override
    public final void onDismiss() {
        String tag = MainActivity.TAG;
        BreathingLightButton breathingLightButton = this.button;
        breathingLightButton.getBreathingAnimator().cancel();
    }
}
