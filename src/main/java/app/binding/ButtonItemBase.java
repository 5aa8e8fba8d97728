/*
 * Abstract binding for a single button whose icon and label are pushed in through setIcon2() and
 * setLabel(). No local observable slots are reserved.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonItemBase extends ViewDataBinding {
    public final Button button;
    public Drawable icon;
    public String label;

    public ButtonItemBase(Object component, View view, Button button) {
        super(component, view, 0);
        this.button = button;
    }

    public abstract void setIcon2(Drawable icon);

    public abstract void setLabel(String label);
}
