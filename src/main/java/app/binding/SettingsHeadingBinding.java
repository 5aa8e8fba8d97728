package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables: O only clears the flags and X never reports a change.
 */
public final class SettingsHeadingBinding extends AbstractHeadingBinding {

    // Pending-change bits; non-zero while a rebind is outstanding.
    public long dirtyFlags = -1L;

    public SettingsHeadingBinding(androidx.databinding.d_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.W(bindingComponent, view, 1, null, null));
    }

    private SettingsHeadingBinding(androidx.databinding.d_2 bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.U();
    }

    @Override
    public final void O() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Setting 1 makes S report pending work until the next O clears it.
            this.dirtyFlags = 1L;
        }
        this.Z();
    }

    @Override
    public final boolean X(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
