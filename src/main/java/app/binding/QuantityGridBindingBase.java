/*
 * Declares the quantity grid and its six included child bindings as final fields for the concrete
 * binding to fill.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

public abstract class QuantityGridBindingBase extends ViewDataBinding {

    public QuantityGridBindingBase(Object _bindingComponent, View _root, GridLayout gridLayout, ButtonItemBase areaItem, ButtonItemBase dataItem, ButtonItemBase lengthItem, ButtonItemBase massItem, ButtonItemBase timeItem, ButtonItemBase volumeItem) {
        // 6 local field slots, one per child, numbered in constructor parameter order from area to
        // volume; the concrete onFieldChange relies on that numbering.
        super(_bindingComponent, _root, 6);
        this.gridLayout = gridLayout;
        this.areaItem = areaItem;
        this.dataItem = dataItem;
        this.lengthItem = lengthItem;
        this.massItem = massItem;
        this.timeItem = timeItem;
        this.volumeItem = volumeItem;
    }

    public final GridLayout gridLayout;
    public final ButtonItemBase areaItem;
    public final ButtonItemBase dataItem;
    public final ButtonItemBase lengthItem;
    public final ButtonItemBase massItem;
    public final ButtonItemBase timeItem;
    public final ButtonItemBase volumeItem;
}
