package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a panel binding with a button pair as content and a quantity grid as footer, both fixed
 * at construction.
 */
public abstract class CurrencyPanelBindingBase extends ViewDataBinding {
    public static final int layoutVersion = 0;

    public final ButtonPairBinding contentView;
    public final QuantityGridBindingBase footerView;

    public CurrencyPanelBindingBase(Object obj, View view, ButtonPairBinding buttonPairBinding, QuantityGridBindingBase quantityGridBindingBase) {
        super(2, view, obj);
        this.contentView = buttonPairBinding;
        this.footerView = quantityGridBindingBase;
    }
}
