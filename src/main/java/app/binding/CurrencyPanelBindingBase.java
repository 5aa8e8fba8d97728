/*
 * Holds two included bindings, a button pair and a quantity grid, for the dialog_calculator_choose
 * layout, and inflates that layout through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CurrencyPanelBindingBase extends ViewDataBinding {
    public static final int layoutVersion = 0;

    public final ButtonPairBinding contentView;
    public final QuantityGridBindingBase footerView;

    public CurrencyPanelBindingBase(Object obj, View view, ButtonPairBinding buttonPairBinding, QuantityGridBindingBase quantityGridBindingBase) {
        // Reserves two local field ids for values that a subclass observes.
        super(obj, view, 2);
        this.contentView = buttonPairBinding;
        this.footerView = quantityGridBindingBase;
    }

    /**
     * The binding DataBindingUtil creates is returned as this base type.
     */
    public static CurrencyPanelBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.dialog_calculator_choose, root, attachToRoot);
    }
}
