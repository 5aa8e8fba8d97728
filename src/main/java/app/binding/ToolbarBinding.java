package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.util.AppUtils;

/**
 * Toolbar binding whose only variable, enabled, drives the separator's visibility.
 */
public final class ToolbarBinding extends AbstractToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ToolbarBinding.sViewsWithIds.put(com.mivelor.calculator.R.id.toolbar, 2);
    }

    // Pending-change bits; each bit marks a variable that needs rebinding.
    public long dirtyFlags = -1L;

    public ToolbarBinding(androidx.databinding.d_2 bindingComponent, View view) {
        // Three slots: 0 container, 1 separator, 2 toolbar, the last found through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.W(bindingComponent, view, 3, null, ToolbarBinding.sViewsWithIds));
    }

    private ToolbarBinding(androidx.databinding.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[0], (MaterialToolbar) bindings[2], (View) bindings[1]);
        this.container.setTag(null);
        this.separator.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.U();
    }

    @Override
    public final void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean enabled = this.enabled;
        // 0x1 is enabled and 0x2 the full bind from U; either one rebinds the separator.
        final long enabledDirty = dirtyFlags & 0x3L;
        boolean visible = enabledDirty != 0L ? ViewDataBinding.a0(enabled) : false;
        if (enabledDirty != 0L) {
            AppUtils.setVisibleOrInvisible(this.separator, visible);
        }
    }

    @Override
    public final boolean S() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.Z();
    }

    @Override
    public final boolean X(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.n(28);
        this.Z();
    }
}
