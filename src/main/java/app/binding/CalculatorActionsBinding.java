/*
 * Base binding for a layout with one button, two side panels and a divider. It exposes those views
 * as final fields, declares three bound variables set through abstract setters, and provides a
 * static inflate that creates the concrete binding for R.layout.dialog_fragment_base.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalculatorActionsBinding extends ViewDataBinding {
    public Boolean enabled;
    public String label;
    public Boolean visible;
    public final Button button;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final View divider;

    public CalculatorActionsBinding(Object _bindingComponent, View _root
        , Button button
        , LinearLayout leftPanel
        , LinearLayout rightPanel
        , View divider
    ) {
        // Zero observed local fields, so changes reach this binding only through the setters.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.divider = divider;
    }

    public abstract void setLabel(String label);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setVisible(Boolean visible);

    public static final int NO_ID = 0;

    /**
     * DataBindingUtil inflates the layout and returns the binding registered for it; attachToRoot
     * behaves as in LayoutInflater.inflate.
     */
    public static CalculatorActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.dialog_fragment_base, root, attachToRoot);
    }
}
