/*
 * Binds a single string to the layout's root TextView. setText() stores the value and sets dirty
 * bit 1, and invalidateAll() sets bit 2. executeBindings() writes the text whenever either bit is
 * present, using mask 3.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class DisplayTextBindingImpl extends DisplayTextBinding {
    public final TextView textView;
    public long mDirtyFlags = -1L;

    public DisplayTextBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view) {
        // Maps one slot with no id table, because the only view is the root TextView at index 0.
        this(d_2Var, view, ViewDataBinding.mapBindings(d_2Var, view, 1, null, null));
    }

    // Receives the views mapped from the layout root.
    private DisplayTextBindingImpl(androidx.databinding.DataBindingComponent d_2Var, View view, Object[] bindings) {
        super(view, d_2Var);
        TextView textView2 = (TextView) bindings[0];
        this.textView = textView2;
        textView2.setTag(null);
        view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            // Zeroing under the lock lets a setText() that runs during the pass queue another
            // rebind rather than being lost.
            this.mDirtyFlags = 0;
        }
        String text = this.text;
        if ((j2 & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than ORing still triggers the text update, because 2 lies within
            // mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 13 matches the id that setVariable() maps to setText(); a null text is handed to the
        // adapter as is.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // A non-String value fails this cast.
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
