/*
 * Binds a history record to two text views. setFormattedText stores the record and schedules a
 * rebind, and executeBindings copies the record's firstText and secondText into the matching
 * views. Nothing is observed, so the texts change only when a new record is set or the binding is
 * invalidated.
 */
package app.binding;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.mivelor.calculator.common.database.HistoryRecord;

public final class FormattedTextBinding extends FormattedTextBindingBase {
    /**
     * Bit 0x1 marks a newly set record and 0x2 a full rebind from invalidateAll.
     */
    public long dirtyFlags = -1;

    public FormattedTextBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 the row layout, 1 the first text view, 2 the second.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FormattedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        firstText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        secondText.setTag(null);
        root.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HistoryRecord formattedTextRoot = this.mFormattedText;

        SpannableStringBuilder bindingValue1 = null;
        Spannable bindingValue2 = null;

        // A null record leaves both values null, which clears the two views below rather than
        // keeping the old text.
        if ((dirtyFlags & 3) != 0 && formattedTextRoot != null) {

            bindingValue1 = formattedTextRoot.firstText;
            bindingValue2 = formattedTextRoot.secondText;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.firstText, bindingValue1);
            TextViewBindingAdapter.setText(this.secondText, bindingValue2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    public void setFormattedText(HistoryRecord FormattedText) {
        // Only the reference is kept; edits made to the record afterwards show only after another
        // setFormattedText or invalidateAll.
        mFormattedText = FormattedText;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Uses the same id, 14, that setVariable accepts for the record.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setFormattedText((HistoryRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
