/*
 * Abstract base for a currency chooser row: it keeps the container and amount field views plus the
 * last currency, hint and enabled values, which the subclass setters store before rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.common.bean.Currency;

public abstract class BaseCurrencyChooserBinding extends ViewDataBinding {

    // members
    public final LinearLayout container;
    public final EditText amountField;
    public Currency currency;
    public String hint;
    public Boolean enabled;

    // constructors
    public BaseCurrencyChooserBinding(Object _bindingComponent, View _root, LinearLayout _container,
                                      EditText _amountField) {
        // Zero observed local fields, so values arrive only through the setters.
        super(_bindingComponent, _root, 0);
        container = _container;
        amountField = _amountField;
    }

    // public methods
    public abstract void setCurrency(Currency currency);

    public abstract void setInputEnabled(Boolean enabled);

    public abstract void setHint(String hint);
}
