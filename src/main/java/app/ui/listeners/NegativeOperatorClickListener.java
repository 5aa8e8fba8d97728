package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import analytics.CompositeAnalytics;
import com.mivelor.calculator.common.view.CenterTextButton;
import uc.i_2;

/**
 * Negative-sign key that always goes through the shared operator insert handler.
 */
public final class NegativeOperatorClickListener implements View.OnClickListener {
    public final String operatorUsageValue;
    public final CalculatorKeyHandler keyHandler;
    public final Button button;

    public NegativeOperatorClickListener(CalculatorKeyHandler keyHandler, CenterTextButton button) {
        this.operatorUsageValue = "negative";
        this.keyHandler = keyHandler;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String operatorUsageValue = this.operatorUsageValue;
        i_2.f("$operatorUsageValue", operatorUsageValue);
        CalculatorKeyHandler keyHandler = this.keyHandler;
        i_2.f("this$0", keyHandler);
        Button button = this.button;
        i_2.f("$button", button);
        // Usage is logged before the insert, so it is recorded even if the insert throws.
        CompositeAnalytics.Tracker.logOperatorUsage(operatorUsageValue);
        keyHandler.handleInsert(button, OperatorInsertHandler.INSTANCE);
    }
}
