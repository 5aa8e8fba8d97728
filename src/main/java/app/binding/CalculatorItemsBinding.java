/*
 * Base binding for the quantity-choosing dialog layout, holding one included grid binding and
 * reserving one observed slot for it. inflate() asks DataBindingUtil to build the concrete binding
 * for that layout.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CalculatorItemsBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public final QuantityGridBindingBase itemsUnit;

    static {
        INITIAL_VALUE = 0;
    }

    public CalculatorItemsBinding(Object obj, View view, QuantityGridBindingBase quantityGridBindingBase) {
        // The 1 is the count of observed local fields; slot 0 is the one the subclass's
        // onFieldChange reacts to.
        super(obj, view, 1);
        this.itemsUnit = quantityGridBindingBase;
    }

    public static CalculatorItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding mapped to dialog_quantity_choose; attachToRoot decides whether the
        // inflated view is added to root.
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.dialog_quantity_choose, root, attachToRoot);
    }
}
