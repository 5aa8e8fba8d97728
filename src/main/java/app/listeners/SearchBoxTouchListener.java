/*
 * Hides the soft keyboard whenever the view this listener is attached to is touched, using the
 * chooser dialog's search box window token with no flags.
 */
package app.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.binding.CurrencyListBinding;

import runtime.NullChecks;

public final class SearchBoxTouchListener implements View.OnTouchListener {
    public final CurrencyChooserDialog fragment;

    public SearchBoxTouchListener(CurrencyChooserDialog currencyChooserDialog) {
        this.fragment = currencyChooserDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CurrencyChooserDialog currencyChooserDialog = fragment;
        int i = CurrencyChooserDialog.NORMAL_MODE;
        NullChecks.checkParameter("this$0", currencyChooserDialog);
        Context context = currencyChooserDialog.getContext();
        // With no context, as when the fragment is not attached, nothing happens; if a context
        // exists but the list binding is missing, the listener throws instead.
        if (context != null) {
            CurrencyListBinding currencyListBinding = currencyChooserDialog.getListBinding();
            if (currencyListBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            View searchBox = currencyListBinding.searchBox;
            NullChecks.checkExpression("binding.searchBox", searchBox);
            Object systemService = context.getSystemService("input_method");
            // The system service is cast only if it really is an InputMethodManager; otherwise the
            // keyboard is left alone.
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                // Every path returns false, so the touch is not consumed and the touched view
                // still handles it.
                return false;
            }
            return false;
        }
        return false;
    }
}
