/*
 * Observer that switches haptic feedback on or off for every view in a fixed list whenever the
 * observed boolean changes.
 */
package analytics;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;


public final class HapticToggleObserver implements Observer {

    public final List buttons;

    public HapticToggleObserver(List list) {
        this.buttons = list;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        List buttons = this.buttons;
        // A null value leaves each view's current setting untouched.
        if (bool != null) {
            boolean enabled = bool;
            for (View view : (List<View>) buttons) {
                view.setHapticFeedbackEnabled(enabled);
            }
        }
    }
}
