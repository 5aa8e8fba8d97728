/*
 * Inserts a negative sign through the key handler when its button is clicked, logging operator
 * usage before the insert.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import analytics.CompositeAnalytics;
import com.mivelor.calculator.common.view.CenterTextButton;

public final class NegativeOperatorClickListener implements View.OnClickListener {
    public final String operatorUsageValue;
    public final CalculatorKeyHandler keyHandler;
    public final Button button;

    public NegativeOperatorClickListener(CalculatorKeyHandler keyHandler, CenterTextButton button) {
        // The usage label is fixed to "negative" and is not a constructor argument.
        this.operatorUsageValue = "negative";
        this.keyHandler = keyHandler;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String operatorUsageValue = this.operatorUsageValue;
        CalculatorKeyHandler keyHandler = this.keyHandler;
        Button button = this.button;
        CompositeAnalytics.Companion.logOperatorUsage(operatorUsageValue);
        // Unlike the constant and function listeners, this passes a shared singleton handler and
        // creates no new object per click.
        keyHandler.handleInsert(button, OperatorInsertHandler.INSTANCE);
    }
}
