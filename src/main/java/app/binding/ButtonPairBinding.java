/*
 * Base binding for a layout holding two nested button bindings, exposed as firstBinding and
 * secondBinding; the 2 passed up reserves two observable field slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public final ButtonItemBase firstBinding;
    public final ButtonItemBase secondBinding;

    public ButtonPairBinding(Object obj, View view, ButtonItemBase firstBinding, ButtonItemBase secondBinding) {
        super(obj, view, 2);
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
    }
}
