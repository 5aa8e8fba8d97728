/*
 * Binds the toolbar layout, whose only variable, enabled, sets the separator's visibility.
 * setEnabled and invalidateAll set a dirty bit and request a rebind; executeBindings snapshots and
 * clears the bits and then applies enabled. Nothing is observed, so onFieldChange always returns
 * false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.util.AppUtils;

public final class ToolbarBinding extends AbstractToolbarBinding {

    /**
     * Maps the toolbar's view id to bindings index 2; the container and separator fill indices 0
     * and 1, out of 3 bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ToolbarBinding.sViewsWithIds.put(com.mivelor.calculator.R.id.toolbar, 2);
    }

    // Pending-change bits; each bit marks a variable that needs rebinding.
    public long dirtyFlags = -1L;

    public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, ToolbarBinding.sViewsWithIds));
    }

    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[0], (MaterialToolbar) bindings[2], (View) bindings[1]);
        this.container.setTag(null);
        this.separator.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean enabled = this.enabled;
        // 0x1 is enabled and 0x2 the full bind from invalidateAll; either one rebinds the separator.
        final long enabledDirty = dirtyFlags & 0x3L;
        // Example: right after construction the flags are 0x2 and enabled is null, so 0x2 & 0x3 is
        // non-zero and safeUnbox(null) passes false for the separator.
        boolean visible = enabledDirty != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        if (enabledDirty != 0L) {
            AppUtils.setVisibleOrInvisible(this.separator, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending 0x1; the 0x3 mask still covers the
            // full bind.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 28 is the id setVariable routes to this setter.
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A non-null value that is not a Boolean throws ClassCastException; other ids return
        // false.
        if (28 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
