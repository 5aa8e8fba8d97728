/*
 * Forwards a click on a currency list item to the adapter's onCurrencyClick consumer, along with
 * the currency bound to that item; the listener itself changes no favorite state.
 */
package app.listeners;

import android.view.View;

import com.mivelor.calculator.common.bean.Currency;

import app.binding.CurrencyItemBindingBase;

import runtime.NullChecks;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final CurrencyItemBindingBase currency;
    public final CurrencyAdapter owner;

    public FavoriteToggleClickListener(CurrencyAdapter owner, CurrencyItemBindingBase $binding) {
        this.currency = $binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CurrencyItemBindingBase $this_apply = currency;
        NullChecks.checkParameter("$this_apply", $this_apply);
        CurrencyAdapter this$0 = owner;
        NullChecks.checkParameter("this$0", this$0);
        Currency currency2 = $this_apply.mCurrency;
        // A binding with no currency yet makes the click do nothing, rather than passing null to
        // the consumer.
        if (currency2 != null) {
            this$0.onCurrencyClick.accept(currency2);
        }
    }
}
