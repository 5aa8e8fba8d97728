/*
 * Handles the reciprocal key by logging "reciprocal" and then asking the key handler to insert it.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import analytics.CompositeAnalytics;
import com.mivelor.calculator.common.view.CenterTextButton;

public final class ReciprocalClickListener implements View.OnClickListener {
    public final CalculatorKeyHandler keyHandler;
    public final Button button;

    public ReciprocalClickListener(CalculatorKeyHandler keyHandler, CenterTextButton button) {
        this.keyHandler = keyHandler;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalculatorKeyHandler keyHandler = this.keyHandler;
        Button button = this.button;
        CompositeAnalytics.Companion.logOperatorUsage("reciprocal");
        // The button and the shared InsertTextHandler singleton are passed to the handler, which
        // does the insert.
        keyHandler.handleInsert(button, InsertTextHandler.INSTANCE);
    }
}
