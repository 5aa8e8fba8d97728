/*
 * Binds a layout that includes calculator_choose_item twice, one child binding for the currency
 * entry and one for the discount entry. mapBindings creates both children from the includes table,
 * and the constructor adopts them as contained bindings. A full rebind gives each child its icon
 * and label, and every pass then runs both children's own bindings.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CurrencyDiscountBinding extends ButtonPairBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1;

    static {
        // Layout slot 0 includes two calculator_choose_item layouts, bound in slots 1 and 2.
        includes.setIncludes(0, new String[]{"calculator_choose_item", "calculator_choose_item"}, new int[]{1, 2},
                new int[]{com.mivelor.calculator.R.layout.calculator_choose_item,
                com.mivelor.calculator.R.layout.calculator_choose_item});
    }

    public CurrencyDiscountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, null));
    }

    private CurrencyDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ButtonItemBase) bindings[2], (ButtonItemBase) bindings[1]);
        // Only a child that mapBindings created is adopted; a contained child forwards its rebind
        // requests to this binding.
        if (firstBinding != null) {
            setContainedBinding(firstBinding);
        }
        if (secondBinding != null) {
            setContainedBinding(secondBinding);
        }
        ((GridLayout) bindings[0]).setTag(null);
        root.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x4 marks a full rebind, which fills in the static icons and titles
        if ((dirtyFlags & 4) != 0) {
            // AppCompatResources is used so vector icons also load on older platform versions.
            firstBinding.setIcon2(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_currency));
            firstBinding.setLabel(getRoot().getResources().getString(com.mivelor.calculator.R.string.calculator_currency));
            secondBinding.setIcon2(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_discount));
            secondBinding.setLabel(getRoot().getResources().getString(com.mivelor.calculator.R.string.calculator_discount));
        }

        ButtonItemBase binding1 = this.secondBinding;

        // Runs on every pass whatever bits were set, second child first; bits 0x1 and 0x2 from
        // onFieldChange therefore write nothing in this method themselves.
        executeBindingsOn(binding1);


        binding1 = this.firstBinding;

        executeBindingsOn(binding1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (secondBinding.hasPendingBindings()) {
            return true;
        }
        if (firstBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, since a full pass covers any child bits already
            // set.
            dirtyFlags = 4;
        }
        secondBinding.invalidateAll();
        firstBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the first binding and slot 1 the second; each sets its own bit, and
                // any other slot returns false.
                return onChangeFirstBinding((ButtonItemBase) object, fieldId);
            case 1:
                return onChangeSecondBinding((ButtonItemBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstBinding(ButtonItemBase FirstBinding, int fieldId) {
        // fieldId 0 means that every property of the child changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondBinding(ButtonItemBase SecondBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
