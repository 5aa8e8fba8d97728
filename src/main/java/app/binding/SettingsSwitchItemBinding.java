/*
 * Concrete binding for a settings row with a switch. Title, subtitle and icon are not written to
 * this layout's own views; they are forwarded to the included SettingsItemContentBinding in slot
 * 2. The checked state goes to the switch in slot 1. Each setter sets a bit and requests a rebind,
 * and executeBindings() forwards the changed values before running the child's pass.
 * invalidateAll(), hasPendingBindings() and setLifecycleOwner() also reach the child.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The flag bits are 1 title, 2 icon, 4 subtitle, 8 checked and 16 full pass. Each mask in executeBindings() is
 * one of these bits plus 16.
 */
public final class SettingsSwitchItemBinding extends SettingsSwitchItemBase {
    /**
     * Slot 0, the root, includes settings_item_content, and its binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1L;
    public final SettingsItemContentBinding titleContent;

    static {
        includedLayouts.setIncludes(0, new String[]{"settings_item_content"}, new int[]{2},
                new int[]{com.mivelor.calculator.R.layout.settings_item_content});
    }

    public SettingsSwitchItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, null));
    }

    private SettingsSwitchItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (SwitchMaterial) bindings[1]);
        this.titleContent = (SettingsItemContentBinding) bindings[2];
        // setContainedBinding() links the child to this binding, so the child's rebind requests go
        // through the parent.
        if (this.titleContent != null) {
            setContainedBinding(this.titleContent);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toggle.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        Drawable icon = this.icon;
        String subtitle = this.subtitle;
        boolean checked = this.checked;
        long iconFlags = dirtyFlags & 18L;
        long subtitleFlags = dirtyFlags & 20L;
        long checkedFlags = dirtyFlags & 24L;
        // Example: setSubtitle("x") leaves dirtyFlags at 4, and only mask 20 matches. The child
        // receives setContent("x"), while the title, icon and switch are left as they are.
        if ((dirtyFlags & 17L) != 0L) {
            this.titleContent.setTitle(title);
        }

        if (subtitleFlags != 0L) {
            // The subtitle fills the child's content line, so a null subtitle becomes null content
            // there.
            this.titleContent.setContent(subtitle);
        }

        if (iconFlags != 0L) {
            this.titleContent.setIcon(icon);
        }

        if (checkedFlags != 0L) {
            // Writes the switch only when its state differs from the stored value.
            if (this.toggle.isChecked() != checked) {
                this.toggle.setChecked(checked);
            }
        }

        // The setters above only set bits in the child; this runs the child's pending bindings at
        // once, so the forwarded values reach its views in this pass.
        executeBindingsOn(titleContent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child also counts, so the forwarded changes show up as pending until
        // the child has run.
        return this.titleContent.hasPendingBindings() ? true : false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16L;
        }

        // The child is invalidated too, so a full pass also rebinds every value of the child.
        this.titleContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on, so the child runs under the same lifecycle as this binding.
        this.titleContent.setLifecycleOwner(owner);
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setTitle((String) variable);
        } else if (5 == variableId) {
            setSubtitle((String) variable);
        } else if (18 == variableId) {
            setIcon((Drawable) variable);
        } else if (23 == variableId) {
            // The value is cast to Boolean and unboxed, so a null here throws
            // NullPointerException.
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
