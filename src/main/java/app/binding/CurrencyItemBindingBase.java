/*
 * Exposes the currency row's check box, radio button and name text as final fields, and stores the
 * row currency and the selected-currency LiveData for the concrete binding to read in
 * executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mivelor.calculator.common.bean.Currency;

public abstract class CurrencyItemBindingBase extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public abstract void setCurrency(Currency currency);

    public Currency mCurrency;
    public abstract void setCurrencyLiveData(LiveData<Currency> currencyLiveData);

    public LiveData<Currency> mCurrencyLiveData;
    public CurrencyItemBindingBase(Object _bindingComponent, View _root, CheckBox favoriteCheckBox, RadioButton selectedRadio, TextView nameText) {
        // One local field slot, used to observe the selected-currency LiveData.
        super(_bindingComponent, _root, 1);
        this.favoriteCheckBox = favoriteCheckBox;
        this.selectedRadio = selectedRadio;
        this.nameText = nameText;
    }

    public final CheckBox favoriteCheckBox;
    public final RadioButton selectedRadio;
    public final TextView nameText;
}
