package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the items container, whose only field is the included grid binding.
 */
public abstract class CalculatorItemsBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block.
     */
    public static final int INITIAL_VALUE;
    public final QuantityGridBindingBase itemsUnit;

    static {
        INITIAL_VALUE = 0;
    }

    public CalculatorItemsBinding(Object obj, View view, QuantityGridBindingBase quantityGridBindingBase) {
        super(1, view, obj);
        this.itemsUnit = quantityGridBindingBase;
    }
}
