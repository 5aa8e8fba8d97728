/*
 * Binds a single-button layout to two variables, a label string and an icon drawable. Each setter
 * stores its value, sets its bit in pendingFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock and writes only the changed values onto the button.
 * invalidateAll marks a full refresh, so the first pass applies both values.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mivelor.calculator.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonBinding extends ButtonItemBase {
    /**
     * Dirty bits guarded by this object's lock: 1 = icon, 2 = label, 4 = full refresh. Zero means
     * nothing is waiting to be applied.
     */
    public long pendingFlags;
    public final FrameLayout container;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        // The -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
        // the full-refresh bit set.
        this.pendingFlags = -1L;
        this.button.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        // Stores this binding on the root view so the data-binding runtime can find it from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter running during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        Drawable icon = this.icon;
        String label = this.label;
        // Mask 6 means label or full refresh. After setLabel alone, only bit 2 is set, so the text
        // is updated and the icon branch (mask 5) is skipped.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.button, label);
        }
        if ((dirtyFlags & 5) != 0) {
            Button button = this.button;
            Intrinsics.checkNotNullParameter(button, "button");
            // Only a MaterialButton can show an icon; on a plain Button the icon is ignored.
            if (button instanceof MaterialButton) {
                ((MaterialButton) button).setIcon(icon);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int retval) {
        return false;
    }

    @Override // app.binding.ButtonItemBase
    public void setIcon2(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        // 15 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override // app.binding.ButtonItemBase
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type makes the cast throw.
        if (15 == variableId) {
            setIcon2((Drawable) variable);
        } else if (24 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
