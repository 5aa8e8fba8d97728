/*
 * Binds an editor row to four variables: a label, two Integer values and a measurement unit. Each
 * setter ORs in a dirty bit (8, 4, 2 or 1), and executeBindings() maps these onto views through
 * masks. Mask 24 sets the amount field's hint, 17 shows the unit's symbol and display name, and 22
 * compares the two Integers to pick a background drawable for the inner container. invalidateAll()
 * sets bit 16, which every mask contains.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.measure.MeasurementUnit;

public final class EditorBindingImpl extends AmountInputBinding {
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public EditorBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view) {
        // Maps five slots: the root layout at 0 and four child views that the superclass and this
        // class keep.
        this(d_2Var, view, ViewDataBinding.mapBindings(d_2Var, view, 5, null, null));
    }

    // Receives the views mapped from the layout root.
    private EditorBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view, Object[] bindings) {
        super(d_2Var, view, (EditText) bindings[3], (TextView) bindings[4], (Button) bindings[1]);
        this.amountText.setTag(null);
        this.resultText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.clearButton.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MeasurementUnit measurementUnit = this.currency;
        Integer num = this.inputType;
        Integer num2 = this.hintRes;
        String label = this.label;
        // j3 is nonzero when the unit changed or on a full rebind. A null unit yields null text
        // for both the symbol and the name.
        long j3 = j2 & 17;
        Drawable b3 = null;
        CharSequence charSequence = j3 != 0 ? measurementUnit != null ? measurementUnit.getSymbol() : null : null;
        CharSequence charSequence2 = j3 != 0 ? measurementUnit != null ? measurementUnit.getDisplayName() : null : null;
        if ((j2 & 22) != 0) {
            // Objects.equals treats two nulls as equal, so when neither Integer is set the focused
            // drawable is used. Example: values 3 and 3 pick bg_editor_container_focused, while 3
            // and 5 pick bg_editor_container.
            boolean focused = java.util.Objects.equals(num2, num);
            if ((22 & j2) != 0) {
                j2 |= focused ? 64L : 32L;
            }
            if (focused) {
                b3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), com.mivelor.calculator.R.drawable.bg_editor_container_focused);
            } else {
                b3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), com.mivelor.calculator.R.drawable.bg_editor_container);
            }
        }
        // Only a label change or a full rebind (bit 8 or 16) touches the hint.
        if ((24 & j2) != 0) {
            this.amountText.setHint(label);
        }
        if ((17 & j2) != 0) {
            // The symbol goes to resultText and the display name to clearButton, both taken from
            // the same unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, charSequence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearButton, charSequence2);
        }
        if ((22 & j2) != 0) {
            // Runs under the same mask as the drawable lookup above, so b3 holds that lookup's
            // result.
            this.mboundView0.setBackground(b3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the one bit common to every mask in executeBindings(), so this forces a full rebind.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setInputType(Integer num) {
        this.hintRes = num;
        synchronized (this) {
            // Bit 4 lies in mask 22, so the next pass recomputes the background comparison.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setHintRes(Integer num) {
        this.inputType = num;
        synchronized (this) {
            // Bit 2 also lies in mask 22, which has the same effect as the bit set by
            // setInputType().
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setCurrency(MeasurementUnit measurementUnit) {
        this.currency = measurementUnit;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 29 is the id that setVariable() routes to setCurrency().
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setLabel((String) variable);
        } else if (12 == variableId) {
            setInputType((Integer) variable);
        } else if (16 == variableId) {
            setHintRes((Integer) variable);
        } else if (29 == variableId) {
            setCurrency((MeasurementUnit) variable);
        } else {
            // Any other id is rejected without touching the flags.
            variableSet = false;
        }
        return variableSet;
    }
}
