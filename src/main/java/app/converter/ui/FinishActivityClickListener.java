/*
 * Click listener that closes the unit converter screen by calling finish() on the held
 * UnitConverterActivity whenever the view it is attached to is clicked.
 */
package app.converter.ui;

import android.app.Activity;
import android.view.View;

import com.mivelor.calculator.unit.UnitConverterActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final UnitConverterActivity activity;

    public FinishActivityClickListener(UnitConverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity this_ = this.activity;
        this_.finish();
    }
}
