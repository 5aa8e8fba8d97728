/*
 * Binding for a unit list dialog layout made of a scroll view and a list container, with no
 * bindable variables. Apart from the static view id map, it only keeps the dirty-flag bookkeeping
 * that a ViewDataBinding needs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.common.view.MaxHeightScrollView;

public final class UnitListBinding extends AbstractDialogBinding {
    /**
     * Maps the unit_list view id to slot 1, so mapBindings() can place that view in the array by
     * its id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public UnitListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }

    private UnitListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root MaxHeightScrollView and slot 1 the list container.
        super(component, view, (MaxHeightScrollView) bindings[0], (LinearLayout) bindings[1]);
        this.scrollView.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no variables, a pass only clears the flag that invalidateAll() set.
        synchronized(this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    static {
        viewIdMap.put(com.mivelor.calculator.R.id.unit_list, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
    }
}
