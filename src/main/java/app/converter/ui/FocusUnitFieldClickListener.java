/*
 * Click listener that moves keyboard focus to one input field of the unit converter. The index,
 * fixed at construction, picks that field through the activity's editorAt method.
 */
package app.converter.ui;

import android.view.View;

import com.mivelor.calculator.unit.UnitConverterActivity;

public final class FocusUnitFieldClickListener implements View.OnClickListener {
    public final UnitConverterActivity activity;
    public final int index;

    public FocusUnitFieldClickListener(UnitConverterActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        UnitConverterActivity this_ = this.activity;
        // The index must be one that editorAt accepts, because requestFocus is called on whatever
        // it returns.
        this_.editorAt(this.index).requestFocus();
    }
}
