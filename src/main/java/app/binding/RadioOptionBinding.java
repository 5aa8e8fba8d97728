/*
 * Concrete binding for a unit choice row. The setters store values and set dirty bits, and
 * onFieldChange() sets bit 1 when the registered LiveData emits. executeBindings() then checks the
 * radio button when the row's unit is the selected one and writes the unit's display name to the
 * label. Bit 1 stands for the selected-unit LiveData, bit 2 for the row's unit and bit 4 for a
 * full pass.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.measure.MeasurementUnit;

public final class RadioOptionBinding extends RadioOptionBase {
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces this with bit 4.
     */
    public long dirtyFlags = -1L;

    public RadioOptionBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private RadioOptionBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // mapBindings() fills three slots: 0 is the root LinearLayout, 1 the label and 2 the radio
        // button.
        super(component, view, (RadioButton) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.radioButton.setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from the view.
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the same lock the setters use, so a bit set during this
        // pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData<MeasurementUnit> liveQuantity = this.liveQuantity;
        MeasurementUnit quantity = this.quantity;
        long checkFlags = dirtyFlags & 7L;
        SpannableStringBuilder displayName = null;
        boolean checked = false;
        if (checkFlags != 0L) {
            // Compares by reference, not with equals(), so the row is checked only when its unit
            // is the very instance the LiveData holds. If quantity and the LiveData value are both
            // null, checked is also true.
            if (quantity == (liveQuantity != null ? liveQuantity.getValue() : null)) {
                checked = true;
            }

            // Mask 6 covers the row's unit and the full pass, so a change of the selected unit
            // alone (bit 1) leaves the label untouched.
            if ((dirtyFlags & 6L) != 0L && quantity != null) {
                displayName = quantity.getDisplayName();
            }
        }

        if (checkFlags != 0L) {
            // Leaves the button alone when it already shows the right state.
            if (this.radioButton.isChecked() != checked) {
                this.radioButton.setChecked(checked);
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.label, displayName);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        // Slot 0 is the only observable slot; a change from any other slot is reported as not
        // handled.
        if (localFieldId != 0) {
            return false;
        } else {
            LiveData quantityData = (LiveData) observable;
            // LiveData changes arrive with fieldId 0; any other field id leaves the flags
            // unchanged.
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
    public final void setLiveQuantity(androidx.lifecycle.LiveData liveQuantity) {
        // Registers the LiveData at slot 0 before storing it, so later changes reach onFieldChange() and set
        // bit 1.
        this.updateLiveDataRegistration(0, liveQuantity);
        this.liveQuantity = liveQuantity;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // 21 is the same id that setVariable() maps back to this setter.
        this.notifyPropertyChanged(21);
        this.requestRebind();
    }

    @Override
    public final void setQuantity(MeasurementUnit quantity) {
        // No observer is registered for the unit itself, so a new value is seen only through this
        // setter.
        this.quantity = quantity;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setLiveQuantity((androidx.lifecycle.LiveData) variable);
        } else if (29 == variableId) {
            setQuantity((MeasurementUnit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
