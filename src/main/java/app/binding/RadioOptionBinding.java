package app.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.TextBindingAdapter;
import app.measure.MeasurementUnit;

/**
 * The flag bits are 1 for the live selection, 2 for this row's unit and 4 for a full pass.
 */
public final class RadioOptionBinding extends RadioOptionBase {
    public long dirtyFlags = -1L;

    public RadioOptionBinding(androidx.databinding.d_2 component, View view) {
        Object[] bindings = ViewDataBinding.W(component, view, 3, null, null);
        super(component, view, (RadioButton) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.radioButton.setTag(null);
        this.label.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.U();
    }

    @Override
    public final void O() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData<MeasurementUnit> liveQuantity = this.liveQuantity;
        MeasurementUnit quantity = this.quantity;
        // The checked state depends on both values, so any of the three bits (mask 7) recomputes
        // it. The label only needs bit 2 or bit 4.
        long checkFlags = dirtyFlags & 7L;
        SpannableStringBuilder displayName = null;
        boolean checked = false;
        if (checkFlags != 0L) {
            // This compares references, not equals(). When both sides are null, the row counts as
            // checked.
            if (quantity == (liveQuantity != null ? liveQuantity.d() : null)) {
                checked = true;
            }

            if ((dirtyFlags & 6L) != 0L && quantity != null) {
                displayName = quantity.displayName;
            }
        }

        if (checkFlags != 0L) {
            // Skips setChecked when the button already shows the right state.
            if (this.radioButton.isChecked() != checked) {
                this.radioButton.setChecked(checked);
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextBindingAdapter.setText(this.label, displayName);
        }

    }

    @Override
    public final boolean S() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void U() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.Z();
    }

    @Override
    public final boolean X(int localFieldId, int fieldId, Object observable) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        } else {
            LiveData quantityData = (LiveData) observable;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    handled = true;
                }
            }

            return handled;
        }
    }

    @Override
    public final void setLiveQuantity(androidx.lifecycle.c0_2 liveQuantity) {
        // Registers the LiveData at slot 0 before storing it, so later changes reach X() and set
        // bit 1.
        this.c0(0, liveQuantity);
        this.liveQuantity = liveQuantity;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.n(21);
        this.Z();
    }

    @Override
    public final void setQuantity(MeasurementUnit quantity) {
        this.quantity = quantity;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.n(29);
        this.Z();
    }
}
