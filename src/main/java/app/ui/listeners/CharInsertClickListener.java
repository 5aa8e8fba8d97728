/*
 * Inserts a fixed character into the calculator expression when a key is pressed, then updates the
 * shared button state. The edit and the state update both go through the same key handler.
 */
package app.ui.listeners;

import android.view.View;

import app.util.CalculatorViewModel;
import com.mivelor.calculator.main.CalculatorEditor;

public final class CharInsertClickListener implements View.OnClickListener {
    public final CalculatorKeyHandler keyHandler;
    public final char character;

    public CharInsertClickListener(CalculatorKeyHandler keyHandler, char character) {
        this.keyHandler = keyHandler;
        this.character = character;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CalculatorKeyHandler keyHandler = this.keyHandler;
        CalculatorEditor calculatorEditor = keyHandler.getEditor();
        char character = this.character;
        // A DigitInsertAction built from the handler, editor and character is passed to the
        // editor, which applies it by way of applyEditWithLineBreaks.
        calculatorEditor.applyEditWithLineBreaks(new DigitInsertAction(keyHandler, calculatorEditor, character));
        CalculatorViewModel calculatorViewModel = keyHandler.getButtonState();
        // The ready flag is set only after the edit, and a usage event is logged after that.
        calculatorViewModel.setPurchaseReady(true);
        calculatorViewModel.logCalculatorUsage();
    }
}
