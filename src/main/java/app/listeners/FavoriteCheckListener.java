/*
 * Copies a checkbox's checked state into the favorite flag of the currency bound to a list item;
 * if the binding holds no currency, the change is ignored.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.mivelor.calculator.common.bean.Currency;

import app.binding.CurrencyItemBindingBase;

import runtime.NullChecks;

public final class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CurrencyItemBindingBase binding;

    public FavoriteCheckListener(CurrencyItemBindingBase $binding) {
        this.binding = $binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CurrencyItemBindingBase $this_apply = binding;
        NullChecks.checkParameter("$this_apply", $this_apply);
        Currency currency = $this_apply.mCurrency;
        if (currency != null) {
            currency.setFavorite(isChecked);
        }
    }
}
