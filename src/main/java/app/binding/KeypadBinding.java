/*
 * Binds the keypad layout, whose views carry no bound expressions. The constructor maps sixteen
 * buttons and the grid into the base fields, and executeBindings only clears the dirty flags.
 * setKeypadState is accepted through setVariable under id 30 but has no effect, so the binding
 * only offers typed access to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.R;

import discount.DiscountViewModel;

public final class KeypadBinding extends BaseKeypadBinding

{

    // members
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    // view ids that are mapped to binding indexes
    static {
        viewIdMap.put(R.id.button_7, 1);
        viewIdMap.put(R.id.button_8, 2);
        viewIdMap.put(R.id.button_9, 3);
        viewIdMap.put(R.id.button_delete, 4);
        viewIdMap.put(R.id.button_4, 5);
        viewIdMap.put(R.id.button_5, 6);
        viewIdMap.put(R.id.button_6, 7);
        viewIdMap.put(R.id.button_navigate_up, 8);
        viewIdMap.put(R.id.button_1, 9);
        viewIdMap.put(R.id.button_2, 10);
        viewIdMap.put(R.id.button_3, 11);
        viewIdMap.put(R.id.button_navigate_down, 12);
        viewIdMap.put(R.id.button_00, 13);
        viewIdMap.put(R.id.button_0, 14);
        viewIdMap.put(R.id.button_decimal_separator, 15);
        viewIdMap.put(R.id.button_ac, 16);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags, which lets hasPendingBindings
            // report false afterwards.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings reads no bits, so any nonzero value works here; it only makes
            // hasPendingBindings true until the next pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public KeypadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }

    private KeypadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 14
        // (button_0) goes first, slot 13 (button_00) second, and slot 16 (button_ac) comes right
        // after the nine digits.
        super(bindingComponent, root,
                (Button) bindings[14],
                (Button) bindings[13],
                (Button) bindings[9],
                (Button) bindings[10],
                (Button) bindings[11],
                (Button) bindings[5],
                (Button) bindings[6],
                (Button) bindings[7],
                (Button) bindings[1],
                (Button) bindings[2],
                (Button) bindings[3],
                (Button) bindings[16],
                (Button) bindings[15],
                (Button) bindings[4],
                (Button) bindings[12],
                (Button) bindings[8],
                (GridLayout) bindings[0]);
        // Only the grid tag is cleared here; the buttons were found by id.
        this.keypadGrid.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // overriding methods
    @Override
    public final void setKeypadState(DiscountViewModel keypadState) {
        // the keypad layout has no expressions bound to this variable
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 30 is accepted and returns true even though the setter ignores the value.
        if (30 == variableId) {
            setKeypadState((DiscountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
