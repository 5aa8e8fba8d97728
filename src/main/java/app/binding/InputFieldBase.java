/*
 * Abstract binding for an input row that exposes an EditText, two TextViews and a divider view.
 * Its bindable values are a caption, an enabled state and two colours. No local observable slots
 * are reserved, so every change arrives through the four setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBase extends ViewDataBinding {
    /**
     * Boxed types let these values stay null until a setter supplies them.
     */
    public Integer backgroundColor;
    public String caption;
    public Boolean enabled;
    public final EditText input;
    public final View divider;
    public final TextView labelView;
    public Integer textColor;
    public final TextView valueView;

    public InputFieldBase(Object component, View view, EditText input, TextView labelView, TextView valueView, View divider) {
        super(component, view, 0);
        this.input = input;
        this.labelView = labelView;
        this.valueView = valueView;
        this.divider = divider;
    }

    public abstract void setBackgroundColor(Integer backgroundColor);

    public abstract void setTextColor(Integer textColor);

    public abstract void setCaption(String caption);

    public abstract void setEnabled(Boolean enabled);
}
