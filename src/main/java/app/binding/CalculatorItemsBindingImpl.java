/*
 * Binds a LinearLayout whose two included layouts supply the content and footer child bindings.
 * Dirty bits track this binding alone: 0x1 means the content changed, 0x2 the footer changed and
 * 0x4 a full refresh. invalidateAll, hasPendingBindings and executeBindings each forward to both
 * children, so a refresh or pending check on the parent covers the whole tree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.R;

public final class CalculatorItemsBindingImpl extends CurrencyPanelBindingBase {

    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // The three slots match the three views that mapBindings walks; slot 0, the root
        // LinearLayout, hosts both includes, which are placed at indices 1 and 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"calculator_items_unit", "calculator_items_other"}, new int[]{1, 2}, new int[]{R.layout.calculator_items_unit, R.layout.calculator_items_other});
    }

    public CalculatorItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, null));
    }

    private CalculatorItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ButtonPairBinding) bindings[2], (QuantityGridBindingBase) bindings[1]);
        // Registering each child as contained lets its changes mark this parent dirty, so the
        // child rebinds together with it.
        if (this.contentView != null) {
            setContainedBinding(this.contentView);
        }
        if (this.footerView != null) {
            setContainedBinding(this.footerView);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return the same binding later
        // for this view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh rewrites every included view and not
        // just this level.
        this.footerView.invalidateAll();
        this.contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentView((QuantityGridBindingBase) object, fieldId);
            case 1:
                return onChangeFooterView((ButtonPairBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentView(QuantityGridBindingBase contentView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeFooterView(ButtonPairBinding footerView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // No bound values of its own are applied here; clearing the flags and then executing each
        // child's pending bindings is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(footerView);
        executeBindingsOn(contentView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
