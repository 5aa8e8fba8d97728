/*
 * Connects a five-view layout to three variables (a label, an enabled flag and a visible flag)
 * through a bit set of pending changes. Each setter stores its value, ORs in its own bit and asks
 * for a rebind. executeBindings() later takes and clears those bits under the object lock and
 * updates only the views whose mask overlaps them. invalidateAll() marks every view dirty, and the
 * constructor calls it so the first pass binds everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;

public final class CalculatorActionsBindingImpl extends CalculatorActionsBinding {
    /**
     * Id-to-slot table passed to mapBindings; the static block fills it once.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at all ones is overwritten by the constructor's invalidateAll(), which sets exactly bit 8.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView2;

    static {
        // Gives the button_back id slot 4 in the five-slot array that mapBindings returns.
        sViewsWithIds.put(com.mivelor.calculator.R.id.button_back, 4);
    }

    public CalculatorActionsBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view) {
        // mapBindings walks the view tree and returns five slots, indices 0 to 4, which the
        // private constructor casts to the expected view types.
        this(d_2Var, view, ViewDataBinding.mapBindings(d_2Var, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout root.
    private CalculatorActionsBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view, Object[] bindings) {
        super(d_2Var, view, (Button) bindings[4], (LinearLayout) bindings[0], (LinearLayout) bindings[1], (View) bindings[3]);
        // Clears the tag that the layout used to locate each bound view.
        this.leftPanel.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        this.rightPanel.setTag(null);
        this.divider.setTag(null);
        // Registers this binding on its root view under the dataBinding id before invalidateAll()
        // queues the first pass.
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets its bit on the fresh zero, and the next pass picks it up.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.visible;
        String label = this.label;
        Boolean bool2 = this.enabled;
        // Bit 1 (visible) gates the divider, and safeUnbox turns a null Boolean into false.
        // Example: setVisible(null) sets bit 1, so showDivider is false and setVisibleOrInvisible
        // receives false for the divider.
        boolean showDivider = (j2 & 9L) != 0L ? ViewDataBinding.safeUnbox(bool) : false;
        if ((j2 & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
        }
        // Bit 4 (enabled) drives the right panel's visibility. When only bit 2 is set, as after
        // setLabel() alone, this step and the divider step are both skipped.
        boolean showRightPanel = (j2 & 12) != 0 ? ViewDataBinding.safeUnbox(bool2) : false;
        if ((12 & j2) != 0) {
            AppUtils.setVisibleOrGone(this.rightPanel, showRightPanel);
        }
        if ((j2 & 9) != 0) {
            AppUtils.setVisibleOrInvisible(this.divider, showDivider);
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
            // This assigns rather than ORs. Bit 8 alone matches every mask in executeBindings(), so the next
            // pass rebinds all views.
            this.mDirtyFlags = 8L;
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
            this.mDirtyFlags |= 2L;
        }
        // 25 is the same id that setVariable() routes to setLabel().
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean bool) {
        this.enabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setLabel((String) variable);
        } else if (26 == variableId) {
            setEnabled((Boolean) variable);
        } else if (27 == variableId) {
            setVisible((Boolean) variable);
        } else {
            // An unknown id returns false, so the caller can tell the variable is not part of this
            // layout. A value of the wrong type for a known id fails the cast instead.
            variableSet = false;
        }
        return variableSet;
    }
}
