/*
 * Supplies the concrete keypad binding. The static table gives mapBindings the index of each
 * button id, the private constructor casts those slots into the base class fields, and a long of
 * dirty bits drives invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.R;

import app.converter.ui.UnitConverterViewModel;

public final class CalculatorKeypadBasicBindingImpl extends CalculatorKeypadBasicBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Index 0 is not listed because it belongs to the root GridLayout, which the constructor
        // reads from bindings[0].
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.button_7, 1);
        VIEWS_WITH_IDS.put(R.id.button_8, 2);
        VIEWS_WITH_IDS.put(R.id.button_9, 3);
        VIEWS_WITH_IDS.put(R.id.button_delete, 4);
        VIEWS_WITH_IDS.put(R.id.button_4, 5);
        VIEWS_WITH_IDS.put(R.id.button_5, 6);
        VIEWS_WITH_IDS.put(R.id.button_6, 7);
        VIEWS_WITH_IDS.put(R.id.button_exchange_units, 8);
        VIEWS_WITH_IDS.put(R.id.button_1, 9);
        VIEWS_WITH_IDS.put(R.id.button_2, 10);
        VIEWS_WITH_IDS.put(R.id.button_3, 11);
        VIEWS_WITH_IDS.put(R.id.button_ac, 12);
        VIEWS_WITH_IDS.put(R.id.button_00, 13);
        VIEWS_WITH_IDS.put(R.id.button_0, 14);
        VIEWS_WITH_IDS.put(R.id.button_decimal_separator, 15);
    }

    public CalculatorKeypadBasicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEWS_WITH_IDS));
    }

    private CalculatorKeypadBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields through the table above; for example, button_7 was stored at index 1
        // and is passed as the argument for button7.
        super(bindingComponent, root, (Button) bindings[14], (Button) bindings[13], (Button) bindings[9], (Button) bindings[10], (Button) bindings[11], (Button) bindings[5], (Button) bindings[6], (Button) bindings[7], (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[12], (Button) bindings[15], (Button) bindings[4], (Button) bindings[8], (GridLayout) bindings[0]);
        // Clearing the grid's tag removes the lookup marker that mapBindings used to find it.
        this.keypadGrid.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after the field initializer of dirtyFlags below, so the -1 is replaced by the
        // full-refresh bit 0x2 before any rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setState(UnitConverterViewModel state) {
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 30 returns false, so the caller knows the variable was not handled
        // here.
        if (30 == variableId) {
            setState((UnitConverterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
