/*
 * Puts a function token into the expression when its button is clicked, after logging the given
 * usage value. The button and a FunctionInsertHandler that wraps the function are handed to the
 * key handler, which carries out the insert.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import analytics.CompositeAnalytics;
import calculator.input.AbstractFunctionToken;
import com.mivelor.calculator.common.view.CenterTextButton;

public final class FunctionClickListener implements View.OnClickListener {
    /**
     * Label logged to analytics for every click; the caller sets it.
     */
    public final String operatorUsageValue;
    public final CalculatorKeyHandler keyHandler;
    public final Button button;
    public final AbstractFunctionToken function;

    public FunctionClickListener(String operatorUsageValue, CalculatorKeyHandler keyHandler, CenterTextButton button, AbstractFunctionToken function) {
        this.operatorUsageValue = operatorUsageValue;
        this.keyHandler = keyHandler;
        this.button = button;
        this.function = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String operatorUsageValue = this.operatorUsageValue;
        CalculatorKeyHandler keyHandler = this.keyHandler;
        Button button = this.button;
        AbstractFunctionToken function = this.function;
        // Logging comes first, then the key handler gets the button so the insertion can depend on
        // that button.
        CompositeAnalytics.Companion.logOperatorUsage(operatorUsageValue);
        keyHandler.handleInsert(button, new FunctionInsertHandler(function));
    }
}
