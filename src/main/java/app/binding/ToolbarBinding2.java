/*
 * Binds a toolbar whose title button shows the title of the unit held in the view model's unit
 * LiveData. setToolbarState stores the view model and schedules a rebind. executeBindings then
 * fetches the LiveData, registers it for observation in slot 0 and writes the unit's title, so
 * later value changes come back through onFieldChange as bit 0x1 and rebind the title. The back
 * button is only exposed and is never bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.converter.ui.UnitConverterViewModel;
import app.measure.Quantity;

public final class ToolbarBinding2 extends ToolbarBindingBase {
    /**
     * Maps button_back's view id to slot 2, so that view is found by id rather than by a binding
     * tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public ToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (button_back) becomes backButton and slot 1 becomes titleButton.
        super(bindingComponent, root, (Button) bindings[2], (Button) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        titleButton.setTag(null);
        root.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UnitConverterViewModel toolbarState = this.mToolbarState;
        String bindingValue1 = null;

        if ((dirtyFlags & 7) != 0) {

            LiveData<Quantity> unitLiveData = toolbarState != null ? toolbarState.getUnitLiveData() : null;
            // Registering on every pass moves observation to whatever LiveData the current view
            // model returns; a null view model passes null and drops the old registration.
            updateLiveDataRegistration(0, unitLiveData);

            // Any missing link, whether a null view model, LiveData or value, leaves the title
            // null, which clears the button text.
            Quantity unit = unitLiveData != null ? unitLiveData.getValue() : null;
            if (unit != null) {
                bindingValue1 = unit.getTitle();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleButton, bindingValue1);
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
            // Bit 0x4 is the full rebind, 0x2 marks a new view model and 0x1 a new LiveData value;
            // mask 7 in executeBindings reacts to all three.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarState(androidx.lifecycle.MutableLiveData ToolbarState, int fieldId) {
        // fieldId 0 means that the observed value changed as a whole
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setToolbarState(UnitConverterViewModel ToolbarState) {
        mToolbarState = ToolbarState;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    static {
        viewIds.put(com.mivelor.calculator.R.id.button_back, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setToolbarState((UnitConverterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
