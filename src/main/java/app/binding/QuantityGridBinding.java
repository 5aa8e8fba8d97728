/*
 * Binds a grid that includes calculator_choose_item six times, one child binding per quantity:
 * area, data, length, mass, time and volume. mapBindings builds the children from the includes
 * table, and the constructor adopts each as a contained binding. A full rebind (bit 0x40) gives
 * every child its icon and title, and each pass then runs all six children in include order. Bits
 * 0x1 to 0x20, one per child in onFieldChange, only mark that a child changed and write nothing
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class QuantityGridBinding extends QuantityGridBindingBase {
    /**
     * Sized for the 7 binding slots of this layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public long dirtyFlags = -1;

    static {
        // Layout slot 0 holds six included layouts, bound in slots 1 to 6.
        includes.setIncludes(0, new String[]{"calculator_choose_item", "calculator_choose_item", "calculator_choose_item",
                "calculator_choose_item", "calculator_choose_item", "calculator_choose_item"},
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{com.mivelor.calculator.R.layout.calculator_choose_item,
                com.mivelor.calculator.R.layout.calculator_choose_item,
                com.mivelor.calculator.R.layout.calculator_choose_item,
                com.mivelor.calculator.R.layout.calculator_choose_item,
                com.mivelor.calculator.R.layout.calculator_choose_item,
                com.mivelor.calculator.R.layout.calculator_choose_item});
    }

    public QuantityGridBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the grid in slot 0 and six included bindings; no views are looked up by id, so
        // no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, null));
    }

    private QuantityGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to children by include order: 1 mass, 2 length, 3 area, 4 volume, 5 time, 6
        // data. The base constructor takes them alphabetically, so slot 3 is passed first after
        // the grid.
        super(bindingComponent, root, (GridLayout) bindings[0], (ButtonItemBase) bindings[3],
                (ButtonItemBase) bindings[6], (ButtonItemBase) bindings[2], (ButtonItemBase) bindings[1],
                (ButtonItemBase) bindings[5], (ButtonItemBase) bindings[4]);
        // Each child found by mapBindings gets this binding as its containing binding. A null child is
        // skipped.
        if (areaItem != null) {
            setContainedBinding(areaItem);
        }
        if (dataItem != null) {
            setContainedBinding(dataItem);
        }
        if (lengthItem != null) {
            setContainedBinding(lengthItem);
        }
        if (massItem != null) {
            setContainedBinding(massItem);
        }
        if (timeItem != null) {
            setContainedBinding(timeItem);
        }
        if (volumeItem != null) {
            setContainedBinding(volumeItem);
        }
        // The grid's binding tag is cleared once mapping has found the view.
        gridLayout.setTag(null);
        root.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and then clearing under the lock means a child change that lands mid-pass leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x40 marks a full rebind, which fills in the static icons and titles
        if ((dirtyFlags & 64) != 0) {
            // Resources are read through the root's context on each full pass; AppCompatResources
            // lets vector icons also load on older platform versions.
            areaItem.setIcon2(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_quantity_area));
            areaItem.setLabel(getRoot().getResources().getString(com.mivelor.calculator.R.string.quantity_area));
            dataItem.setIcon2(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_quantity_data));
            dataItem.setLabel(getRoot().getResources().getString(com.mivelor.calculator.R.string.quantity_data));
            lengthItem.setIcon2(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_quantity_length));
            lengthItem.setLabel(getRoot().getResources().getString(com.mivelor.calculator.R.string.quantity_length));
            massItem.setIcon2(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_quantity_mass));
            massItem.setLabel(getRoot().getResources().getString(com.mivelor.calculator.R.string.quantity_mass));
            timeItem.setIcon2(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_quantity_time));
            timeItem.setLabel(getRoot().getResources().getString(com.mivelor.calculator.R.string.quantity_time));
            volumeItem.setIcon2(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.mivelor.calculator.R.drawable.ic_quantity_volume));
            volumeItem.setLabel(getRoot().getResources().getString(com.mivelor.calculator.R.string.quantity_volume));
        }

        // Children run in include order, mass first and data last, on every pass. Example: after
        // onChangeMassItem sets 0x8, dirtyFlags & 64 is 0, so no icon or title is reset, but all
        // six children still run.
        ButtonItemBase binding1 = this.massItem;

        executeBindingsOn(binding1);


        binding1 = this.lengthItem;

        executeBindingsOn(binding1);


        binding1 = this.areaItem;

        executeBindingsOn(binding1);


        binding1 = this.volumeItem;

        executeBindingsOn(binding1);


        binding1 = this.timeItem;

        executeBindingsOn(binding1);


        binding1 = this.dataItem;

        executeBindingsOn(binding1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the same include order as executeBindings; the first child with pending work
        // ends the search.
        if (massItem.hasPendingBindings()) {
            return true;
        }
        if (lengthItem.hasPendingBindings()) {
            return true;
        }
        if (areaItem.hasPendingBindings()) {
            return true;
        }
        if (volumeItem.hasPendingBindings()) {
            return true;
        }
        if (timeItem.hasPendingBindings()) {
            return true;
        }
        if (dataItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: earlier child bits are dropped because a full
            // pass covers them.
            dirtyFlags = 64;
        }
        // Each child is invalidated too so its own views are rebuilt in the full pass; contained
        // children forward their rebind requests to this binding.
        massItem.invalidateAll();
        lengthItem.invalidateAll();
        areaItem.invalidateAll();
        volumeItem.invalidateAll();
        timeItem.invalidateAll();
        dataItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field slots follow the base constructor's order, 0 area through 5 volume, and each
        // sets its own bit: 0x1, 0x2, 0x4, 0x8, 0x10, 0x20. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAreaItem((ButtonItemBase) object, fieldId);
            case 1:
                return onChangeDataItem((ButtonItemBase) object, fieldId);
            case 2:
                return onChangeLengthItem((ButtonItemBase) object, fieldId);
            case 3:
                return onChangeMassItem((ButtonItemBase) object, fieldId);
            case 4:
                return onChangeTimeItem((ButtonItemBase) object, fieldId);
            case 5:
                return onChangeVolumeItem((ButtonItemBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAreaItem(ButtonItemBase AreaItem, int fieldId) {
        // fieldId 0 means that every property of the child changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataItem(ButtonItemBase DataItem, int fieldId) {
        // Any fieldId other than 0 returns false, so a change to one property of the child does
        // not dirty this binding.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLengthItem(ButtonItemBase LengthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMassItem(ButtonItemBase MassItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimeItem(ButtonItemBase TimeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVolumeItem(ButtonItemBase VolumeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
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
