/*
 * Binds the calculator keypad layout by finding the grid and its fifteen buttons in one
 * mapBindings pass and handing them to the base class as typed fields. Buttons are found by view
 * id through viewIds, and the grid by its binding tag in slot 0. A rebind writes no view:
 * executeBindings only clears dirtyFlags, so the binding serves to expose the views and accept the
 * calculator variable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.CurrencyChooserViewModel;

public final class CalculatorKeypadBinding extends CalculatorKeypadBindingBase {
    /**
     * View id to slot index for mapBindings, filled once in the static block below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public CalculatorKeypadBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: slot 0 for the grid and slots 1 to 15 for the ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private CalculatorKeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's parameter order; for example slot 14
        // (button_0) becomes buttonZero and slot 13 (button_00) becomes buttonDoubleZero.
        super(bindingComponent, root, (Button) bindings[14], (Button) bindings[13], (Button) bindings[9],
                (Button) bindings[10], (Button) bindings[11], (Button) bindings[5], (Button) bindings[6],
                (Button) bindings[7], (Button) bindings[1], (Button) bindings[2], (Button) bindings[3],
                (Button) bindings[12], (Button) bindings[15], (Button) bindings[4], (Button) bindings[8],
                (GridLayout) bindings[0]);
        keypadGrid.setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set here, and executeBindings clears it without reading it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCalculator(CurrencyChooserViewModel Calculator) {
    }

    static {
        viewIds.put(com.mivelor.calculator.R.id.button_7, 1);
        viewIds.put(com.mivelor.calculator.R.id.button_8, 2);
        viewIds.put(com.mivelor.calculator.R.id.button_9, 3);
        viewIds.put(com.mivelor.calculator.R.id.button_delete, 4);
        viewIds.put(com.mivelor.calculator.R.id.button_4, 5);
        viewIds.put(com.mivelor.calculator.R.id.button_5, 6);
        viewIds.put(com.mivelor.calculator.R.id.button_6, 7);
        viewIds.put(com.mivelor.calculator.R.id.button_exchange_currencies, 8);
        viewIds.put(com.mivelor.calculator.R.id.button_1, 9);
        viewIds.put(com.mivelor.calculator.R.id.button_2, 10);
        viewIds.put(com.mivelor.calculator.R.id.button_3, 11);
        viewIds.put(com.mivelor.calculator.R.id.button_ac, 12);
        viewIds.put(com.mivelor.calculator.R.id.button_00, 13);
        viewIds.put(com.mivelor.calculator.R.id.button_0, 14);
        viewIds.put(com.mivelor.calculator.R.id.button_decimal_separator, 15);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is handled; any other id returns false.
        if (30 == variableId) {
            setCalculator((CurrencyChooserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
