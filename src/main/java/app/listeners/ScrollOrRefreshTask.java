/*
 * A Runnable with two separate jobs, chosen by action. Action 0 puts a CurrencyConverterActivity
 * into an updating state: it shows the updating message, marks the view model as loading and hands
 * an animation start for the refresh button to runOnceAfterLayout. Any other action scrolls a
 * UnitChooseDialog so that the option matching the current quantity's digit setting is visible.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mivelor.calculator.CalculatorApplication;
import com.mivelor.calculator.R;
import com.mivelor.calculator.currency.CurrencyConverterActivity;

import app.binding.AbstractDialogBinding;
import app.binding.BaseMainScreenBinding;
import app.converter.ui.UnitChooseDialog;
import app.converter.ui.UnitConverterViewModel;
import app.measure.Quantity;
import app.ui.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollOrRefreshTask implements Runnable {
    public final int action;
    public final Object host;
    public final Object view;

    /**
     * host and view must match action: the activity and its CurrencyChooserViewModel for 0, or the
     * UnitChooseDialog and its LinearLayout of options otherwise. A mismatch makes the casts in
     * run throw.
     */
    public ScrollOrRefreshTask(Object obj, int i, Object obj2) {
        this.action = i;
        this.host = obj;
        this.view = obj2;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.view;
        Object obj2 = this.host;
        switch (i) {
            case 0:
                CurrencyConverterActivity currencyConverterActivity = (CurrencyConverterActivity) obj2;
                CurrencyChooserViewModel currencyChooserViewModel = (CurrencyChooserViewModel) obj;
                Intrinsics.checkNotNullParameter(currencyConverterActivity, "this$0");
                Intrinsics.checkNotNullParameter(currencyChooserViewModel, "$this_apply");
                String str = CurrencyConverterActivity.TAG;
                currencyConverterActivity.getViewModel().getErrorMessage().setValue(CalculatorApplication.Companion.getApplicationContext().getString(R.string.currency_message_updating));
                currencyChooserViewModel.isLoading().setValue(Boolean.TRUE);
                BaseMainScreenBinding baseMainScreenBinding = currencyConverterActivity.binding2;
                // A null binding2 means the binding was never set; this throws an
                // uninitialized-property exception instead of skipping the animation.
                if (baseMainScreenBinding != null) {
                    Button buttonRefresh = baseMainScreenBinding.actionButton;
                    Intrinsics.checkNotNullExpressionValue(buttonRefresh, "binding.actionButton");
                    ViewUtils.INSTANCE.runOnceAfterLayout(buttonRefresh, new StartAnimationAction(currencyConverterActivity));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                UnitChooseDialog unitChooseDialog = (UnitChooseDialog) obj2;
                ViewGroup viewGroup = (LinearLayout) obj;
                int i2 = UnitChooseDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(unitChooseDialog, "this$0");
                Intrinsics.checkNotNullParameter(viewGroup, "$this_linearLayout");
                Quantity quantity = unitChooseDialog.viewModel.getValue().getUnitLiveData().getValue();
                Number number = null;
                // Mode 1 selects the significant-digits count, and any other mode selects the
                // fraction-digits count; with no quantity yet, nothing scrolls.
                if (quantity != null) {
                    number = unitChooseDialog.getMode() == 1
                            ? quantity.getSignificantDigits()
                            : quantity.getFractionDigits();
                }
                if (number != null) {
                    // The count is used directly as a child index, so a count of 3 picks the
                    // fourth option; an index with no child returns without scrolling.
                    View childAt = viewGroup.getChildAt(number.intValue());
                    if (childAt == null) {
                        return;
                    }
                    AbstractDialogBinding abstractDialogBinding = unitChooseDialog.contentBinding;
                    if (abstractDialogBinding != null) {
                        // Scrolls so that the chosen child's bottom edge meets the bottom of the
                        // scroll view: a child ending at 800 in a view 300 high gives a scroll y
                        // of 500.
                        abstractDialogBinding.scrollView.scrollTo(0, childAt.getBottom() - abstractDialogBinding.scrollView.getHeight());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
