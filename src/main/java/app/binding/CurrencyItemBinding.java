/*
 * Binds one currency row: a favourite check box, an icon, the full name and a radio button marking
 * whether the row's currency is the selected one. The row currency arrives through setCurrency and
 * the selected currency through an observed LiveData from setCurrencyLiveData; each setter sets
 * its own dirty bit and schedules a rebind. executeBindings writes only what the set bits touch: a
 * new row currency rewrites every view, while a LiveData change rewrites only the radio.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

import com.mivelor.calculator.common.bean.Currency;

public final class CurrencyItemBinding extends CurrencyItemBindingBase {
    /**
     * Bit 0x1 is the selected-currency LiveData, 0x2 the row currency and 0x4 a full rebind from
     * invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ImageView iconView;

    public CurrencyItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 the row layout, 1 the check box, 2 the icon, 3 the name text, 4 the radio
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CurrencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[1], (RadioButton) bindings[4], (TextView) bindings[3]);
        favoriteCheckBox.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        iconView = (ImageView) bindings[2];
        iconView.setTag(null);
        selectedRadio.setTag(null);
        nameText.setTag(null);
        root.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<Currency> currencyLiveData1 = mCurrencyLiveData;
        Currency currency = mCurrency;

        boolean favoriteChecked = false;
        boolean checkedSelectedRadio = false;
        String bindingValue1 = null;
        String bindingValue2 = null;

        // Mask 7 covers every bit. Example: dirtyFlags 0x1 passes here but fails the mask 6 test
        // below, so only the radio is rewritten.
        if ((dirtyFlags & 7) != 0) {

            // A null LiveData counts as no selection. The test below compares references, so an
            // equal but distinct Currency object does not match, while a null row currency with no
            // selection does match and checks the radio.
            Currency selectedCurrency = currencyLiveData1 != null ? currencyLiveData1.getValue() : null;

            // The radio button is checked when this row shows the selected currency
            checkedSelectedRadio = (currency == selectedCurrency);

            // With a null currency these keep their defaults, so the row shows no name and an
            // unchecked favourite, and a null icon name is passed on.
            if ((dirtyFlags & 6) != 0 && currency != null) {
                bindingValue1 = currency.getFullName();
                favoriteChecked = currency.getFavorite();
                bindingValue2 = currency.getIconDrawableName();
            }
        }

        if ((dirtyFlags & 6) != 0) {
            CompoundButton favoriteButton = favoriteCheckBox;
            if (favoriteButton.isChecked() != favoriteChecked) {
                favoriteButton.setChecked(favoriteChecked);
            }
            AppUtils.setImageDrawableByName(iconView, bindingValue2);
            TextViewBindingAdapter.setText(nameText, bindingValue1);
        }

        if ((dirtyFlags & 7) != 0) {
            CompoundButton selectedButton = selectedRadio;
            if (selectedButton.isChecked() != checkedSelectedRadio) {
                selectedButton.setChecked(checkedSelectedRadio);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCurrencyLiveData((LiveData<Currency>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCurrencyLiveData(LiveData<Currency> CurrencyLiveData, int fieldId) {
        // fieldId 0 means that the observed value changed as a whole
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCurrency(Currency Currency) {
        mCurrency = Currency;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        // Same id that setVariable uses for the currency.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setCurrencyLiveData(LiveData<Currency> currencyLiveData) {
        // Moves slot 0 observation to the new LiveData and drops the old one; its later value
        // changes arrive through onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, currencyLiveData);
        mCurrencyLiveData = currencyLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 goes to setCurrency and id 20 to setCurrencyLiveData; other ids return false.
        if (7 == variableId) {
            setCurrency((Currency) variable);
        } else if (20 == variableId) {
            setCurrencyLiveData((LiveData<Currency>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static CurrencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates currency_item; the binding type returned is inferred from this method's return
        // type.
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.currency_item, root, attachToRoot);
    }
}
