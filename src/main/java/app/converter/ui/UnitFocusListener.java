/*
 * Records which converter field has focus. When the field with the fixed index gains focus, that
 * index is written to the view model's selectedIndex LiveData.
 */
package app.converter.ui;

import android.view.View;

import com.mivelor.calculator.unit.UnitConverterActivity;

public final class UnitFocusListener implements View.OnFocusChangeListener {
    public final UnitConverterActivity activity;
    public final int index;

    public UnitFocusListener(UnitConverterActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        UnitConverterActivity this_ = this.activity;
        // Losing focus writes nothing, so the last focused field stays selected.
        if (hasFocus) {
            // LiveData.setValue must run on the main thread, and focus callbacks are delivered
            // there.
            this_.getViewModel().getSelectedIndex().setValue(this.index);
        }
    }
}
