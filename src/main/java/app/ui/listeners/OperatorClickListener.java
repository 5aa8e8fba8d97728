/*
 * Each instance serves exactly one key: the operator token and button are fixed at construction,
 * and a fresh ApplyOperatorsAction wrapping that token is built on every click.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import analytics.CompositeAnalytics;
import calculator.input.AbstractOperatorToken;
import com.mivelor.calculator.common.view.CenterTextButton;

/**
 * Click handler for one operator key. Each click is logged under operatorUsageValue and then
 * passed to keyHandler as an ApplyOperatorsAction for the same button.
 */
public final class OperatorClickListener implements View.OnClickListener {
    public final String operatorUsageValue;
    public final CalculatorKeyHandler keyHandler;
    public final Button button;
    public final AbstractOperatorToken operator;

    /**
     * The button is accepted as a CenterTextButton but kept as a plain Button, which is the type
     * handleInsert receives here.
     */
    public OperatorClickListener(String operatorUsageValue, CalculatorKeyHandler keyHandler, CenterTextButton button, AbstractOperatorToken operator) {
        this.operatorUsageValue = operatorUsageValue;
        this.keyHandler = keyHandler;
        this.button = button;
        this.operator = operator;
    }

    @Override
    public final void onClick(View view) {
        String operatorUsageValue = this.operatorUsageValue;
        CalculatorKeyHandler keyHandler = this.keyHandler;
        Button button = this.button;
        AbstractOperatorToken operator = this.operator;
        // Logging comes before the insert, so usage is recorded even if handleInsert throws.
        CompositeAnalytics.Companion.logOperatorUsage(operatorUsageValue);
        keyHandler.handleInsert(button, new ApplyOperatorsAction(operator));
    }
}
