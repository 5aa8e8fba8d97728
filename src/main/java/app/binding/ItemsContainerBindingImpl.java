/*
 * Binds a frame layout that wraps one included grid layout, calculator_items_unit, and hands all
 * real work to that included binding. It keeps only its own dirty flags. executeBindings(),
 * hasPendingBindings() and invalidateAll() each also act on the included binding, so the pair
 * behaves as one unit.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class ItemsContainerBindingImpl extends CalculatorItemsBinding {
    /**
     * Two slots: the frame at 0 and the included binding at 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags = -1L;
    public final FrameLayout container;

    static {
        // Declares that the root (slot 0) includes calculator_items_unit, whose binding
        // mapBindings places at index 1.
        sIncludes.setIncludes(0, new String[]{"calculator_items_unit"}, new int[]{1}, new int[]{com.mivelor.calculator.R.layout.calculator_items_unit});
    }

    public ItemsContainerBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view) {
        this(d_2Var, view, ViewDataBinding.mapBindings(d_2Var, view, 2, sIncludes, null));
    }

    // Receives the views mapped from the layout root.
    private ItemsContainerBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view, Object[] bindings) {
        super(d_2Var, view, (QuantityGridBindingBase) bindings[1]);
        ViewDataBinding binding = this.itemsUnit;
        if (binding != null) {
            // Registers the included binding as a child of this one.
            setContainedBinding(binding);
        }
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound here, so the flags are simply reset before the child runs its
            // own pending work.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(itemsUnit);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too.
        if (this.itemsUnit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind reaches its views as well.
        this.itemsUnit.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        if (i2 != 0) {
            return false;
        }
        QuantityGridBindingBase quantityGridBindingBase = (QuantityGridBindingBase) obj;
        // Only field id 0 from slot 0 sets bit 1; any other slot or field id reports no change.
        if (i3 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
