/*
 * Puts a constant token into the expression when its button is clicked, and logs the operator
 * usage value first. The actual insertion is left to the key handler, which is given the button
 * together with a ConstantInsertHandler that wraps the constant.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import analytics.CompositeAnalytics;
import calculator.input.AbstractConstantToken;
import com.mivelor.calculator.common.view.CenterTextButton;

public final class ConstantClickListener implements View.OnClickListener {
    /**
     * Label logged to analytics for every click, supplied by the caller.
     */
    public final String operatorUsageValue;
    public final CalculatorKeyHandler keyHandler;
    public final Button button;
    public final AbstractConstantToken constant;

    public ConstantClickListener(String operatorUsageValue, CalculatorKeyHandler keyHandler, CenterTextButton button, AbstractConstantToken constant) {
        this.operatorUsageValue = operatorUsageValue;
        this.keyHandler = keyHandler;
        this.button = button;
        this.constant = constant;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String operatorUsageValue = this.operatorUsageValue;
        CalculatorKeyHandler keyHandler = this.keyHandler;
        Button button = this.button;
        AbstractConstantToken constant = this.constant;
        // The usage is logged before the insert runs, so it is logged even if the handler ends up
        // inserting nothing.
        CompositeAnalytics.Companion.logOperatorUsage(operatorUsageValue);
        keyHandler.handleInsert(button, new ConstantInsertHandler(constant));
    }
}
