/*
 * When a field gains focus, passes its position to setPendingCount on the converter's view model.
 * Losing focus changes nothing, so the view model keeps the position of the field that last gained
 * focus.
 */
package app.listeners;

import android.view.View;

import com.mivelor.calculator.currency.CurrencyConverterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyFocusListener implements View.OnFocusChangeListener {
    public final CurrencyConverterActivity activity;
    public final int position;

    public CurrencyFocusListener(CurrencyConverterActivity currencyConverterActivity, int i) {
        this.activity = currencyConverterActivity;
        this.position = i;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String str = CurrencyConverterActivity.TAG;
        CurrencyConverterActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (hasFocus) {
            this$0.getViewModel().setPendingCount(position);
        }
    }
}
