/*
 * Reacts to touch exploration being switched on or off, for the dropdown that is reached through
 * the holder. When the holder's text field exists and takes no keyboard input, it passes a mode
 * value for the dropdown helper's view. Equality and hash code both depend only on the holder.
 */
package app.accessibility;

import android.text.method.KeyListener;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.textinput.DropdownHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2$g;

import app.view.children.z_2;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CalculatorBottomSheet holder;

    public TouchExplorationListener(CalculatorBottomSheet calculatorBottomSheet) {
        this.holder = calculatorBottomSheet;
    }

    /**
     * Two listeners are equal when their holders are equal, which matches hashCode below.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TouchExplorationListener) {
            return this.holder.equals(((TouchExplorationListener) obj).holder);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.holder.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The holder is cast to b_2$g, and that object's this$0 field supplies the DropdownHelper;
        // this step needs the holder to be of that type.
        DropdownHelper dropdownHelper = ((b_2$g) this.holder).this$0;
        TextInputLayout textInputLayout = dropdownHelper.inputLayout;
        if (textInputLayout != null) {
            TextView editText = (AutoCompleteTextView) textInputLayout.getEditText();
            if (editText != null) {
                KeyListener keyListener = editText.getKeyListener();
                // Only fields with no key listener are changed. For example, with exploration
                // enabled the view gets 2; with it disabled the view gets 1.
                if (keyListener == null) {
                    z_2.d_2.s(dropdownHelper.view, enabled ? 2 : 1);
                }
            }
        }
    }
}
