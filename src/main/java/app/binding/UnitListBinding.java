package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.common.view.MaxHeightScrollView;

/**
 * Binding for the unit list dialog. It binds no values, so its flags only track whether a first
 * pass is still pending.
 */
public final class UnitListBinding extends AbstractDialogBinding {
    /**
     * Maps the unit_list view id to slot 1; slot 0 is the root scroll view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public UnitListBinding(androidx.databinding.d_2 component, View view) {
        Object[] bindings = ViewDataBinding.W(component, view, 2, null, viewIdMap);
        super(component, view, (MaxHeightScrollView) bindings[0], (LinearLayout) bindings[1]);
        this.scrollView.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.U();
    }

    @Override
    public final void O() {
        synchronized(this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }

        this.Z();
    }

    @Override
    public final boolean X(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    static {
        viewIdMap.put(com.mivelor.calculator.R.id.unit_list, 1);
    }
}
