/*
 * On a long press, moves the editor's selection to the touched position and returns false, so the
 * event is not consumed and the view's default long-press handling still runs.
 */
package app.ui.listeners;

import android.view.View;

import com.mivelor.calculator.main.CalculatorEditor;

public final class EditorLongClickListener implements View.OnLongClickListener {
    public final CalculatorEditor editor;

    public EditorLongClickListener(CalculatorEditor calculatorEditor) {
        this.editor = calculatorEditor;
    }

    @Override
    public final boolean onLongClick(View view) {
        String tag = CalculatorEditor.TAG;
        CalculatorEditor calculatorEditor = this.editor;
        calculatorEditor.selectAtTouch();
        return false;
    }
}
