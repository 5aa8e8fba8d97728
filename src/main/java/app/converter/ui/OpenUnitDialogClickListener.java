package app.converter.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import com.mivelor.calculator.unit.UnitConverterActivity;

public final class OpenUnitDialogClickListener implements View.OnClickListener {
    public final UnitConverterActivity activity;
    public final int unitIndex;

    public OpenUnitDialogClickListener(UnitConverterActivity activity, int unitIndex) {
        this.activity = activity;
        this.unitIndex = unitIndex;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity this_ = this.activity;
        UnitChooseDialog unitChooseDialog = new UnitChooseDialog();
        // The field index becomes the dialog's mode, so index 1 picks significant digits (the
        // second unit) and any other index picks fraction digits (the first unit).
        unitChooseDialog.setMode(this.unitIndex);
        // The tag string is the fragment tag used when showing the dialog.
        unitChooseDialog.show(this_.getSupportFragmentManager(), "UnitChooseDialogFragment");
    }
}
