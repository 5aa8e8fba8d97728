/*
 * Binds the decimal places screen: a ScrollView root holding a LinearLayout list, which is found
 * by view id. The binding has no variables and no observed values, so executeBindings only clears
 * the dirty flag and onFieldChange ignores every change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.R;

public final class DecimalPlacesBinding extends ScrollableLayoutBindingBase {
    /**
     * Maps the list's view id to slot 1, so mapBindings can find it without a binding tag; slot 0
     * is the root ScrollView.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.decimal_places_list, 1);
    }

    public DecimalPlacesBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIndexMap));
    }

    private DecimalPlacesBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (LinearLayout) bindings[1], (ScrollView) bindings[0]);
        // Every bit stays set until invalidateAll replaces the value with 1.
        this.dirtyFlags = -1;
        this.scrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so a pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
