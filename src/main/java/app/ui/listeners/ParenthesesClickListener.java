/*
 * Inserts a parenthesis when the parentheses key is clicked, after logging the "parentheses"
 * usage.
 */
package app.ui.listeners;

import android.view.View;

import analytics.CompositeAnalytics;
import com.mivelor.calculator.main.CalculatorEditor;

public final class ParenthesesClickListener implements View.OnClickListener {
    public final String operatorUsageValue;
    public final CalculatorKeyHandler keyHandler;

    public ParenthesesClickListener(CalculatorKeyHandler keyHandler) {
        this.operatorUsageValue = "parentheses";
        this.keyHandler = keyHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String operatorUsageValue = this.operatorUsageValue;
        CalculatorKeyHandler keyHandler = this.keyHandler;
        CompositeAnalytics.Companion.logOperatorUsage(operatorUsageValue);
        CalculatorEditor calculatorEditor = keyHandler.getEditor();
        // An InsertParenthesisAction gets both the key handler and the editor, so it can decide
        // from the current expression which parenthesis to insert, and the editor applies it with
        // line breaks.
        calculatorEditor.applyEditWithLineBreaks(new InsertParenthesisAction(keyHandler, calculatorEditor));
    }
}
