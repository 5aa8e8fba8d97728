/*
 * Binds one settings row: title, content and icon are forwarded to an included content binding,
 * and a LiveData checked state toggles iconView. Each setter stores its value, sets one dirty bit
 * and requests a rebind, while a change inside the checked LiveData returns through onFieldChange
 * as bit 0x1. executeBindings snapshots and clears the bits, pushes only the dirty parts and then
 * runs the content binding's pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.util.AppUtils;

public final class SettingsItemBinding extends AbstractSettingsItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The content layout is included at bindings index 2 and the arrow view is found by id at
        // index 3, out of 4 bound views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"settings_item_content"}, new int[] {2}, new int[] {com.mivelor.calculator.R.layout.settings_item_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivelor.calculator.R.id.arrow, 3);
    }

    // Pending-change bits; each bit marks a variable that needs rebinding.
    public long dirtyFlags = -1L;
    public final SettingsItemContentBinding contentBinding;
    /**
     * The image at bindings index 1; executeBindings passes it the checked state.
     */
    public final ImageView iconView;

    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        ImageView arrowView = (ImageView) bindings[3];
        this.contentBinding = (SettingsItemContentBinding) bindings[2];
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        // Clears the marker tag mapBindings used to find this view.
        this.iconView.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        // Runs last because it invalidates contentBinding, which must be assigned first.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variables are read after the flags are cleared, so a setter running during this pass
        // sets a new bit and schedules another pass.
        final String title = this.title;
        final Drawable icon = this.icon;
        final LiveData<Boolean> checkedState = this.checkedState;
        final String content = this.content;
        // Bits: 0x1 checked, 0x2 title, 0x4 icon, 0x8 content, 0x10 full bind from invalidateAll. Each mask
        // adds 0x10, e.g. 0x12 means a title change or a full bind.
        final long titleDirty = dirtyFlags & 0x12L;
        final long iconDirty = dirtyFlags & 0x14L;
        final long checkedDirty = dirtyFlags & 0x11L;
        // Unboxed only when needed; a null LiveData or null value gives false.
        boolean checked = checkedDirty != 0L ? ViewDataBinding.safeUnbox(checkedState != null ? checkedState.getValue() : null) : false;
        final long contentDirty = dirtyFlags & 0x18L;
        // E.g. flags of 0x2 from setTitle alone update just the title, while 0x10 from
        // invalidateAll updates title, content, icon and iconView.
        if (titleDirty != 0L) {
            this.contentBinding.setTitle(title);
        }
        if (contentDirty != 0L) {
            this.contentBinding.setContent(content);
        }
        if (iconDirty != 0L) {
            this.contentBinding.setIcon(icon);
        }
        if (checkedDirty != 0L) {
            AppUtils.setVisibleOrGone(this.iconView, checked);
        }
        // Runs the content binding's pass now so the values set above reach its views in this same
        // pass.
        executeBindingsOn(contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the content binding also counts, checked outside this binding's lock.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, the bit every mask in executeBindings includes, so a full bind refreshes all four
            // parts.
            this.dirtyFlags = 16L;
        }
        // Also invalidates the content binding so its views are rebound in full.
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local id 0, the checked LiveData, is registered; fieldId 0 is a whole-value change
        // (BR._all) and sets 0x1 so the next pass rereads the value, while anything else returns
        // false and requests no rebind.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 4, 5, 18 and 22 are the variable ids setVariable routes to setTitle, setContent, setIcon
        // and setChecked.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setContent(final String content) {
        this.content = content;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final void setIcon(final Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void setChecked(final androidx.lifecycle.MutableLiveData checkedState) {
        // Registered under local id 0 before the field is stored, matching the single local id onFieldChange
        // accepts.
        this.updateLiveDataRegistration(0, checkedState);
        this.checkedState = checkedState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A non-null value of the wrong type throws ClassCastException; an unknown id returns
        // false.
        if (4 == variableId) {
            setTitle((String) variable);
        } else if (5 == variableId) {
            setContent((String) variable);
        } else if (18 == variableId) {
            setIcon((Drawable) variable);
        } else if (22 == variableId) {
            setChecked((androidx.lifecycle.MutableLiveData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
