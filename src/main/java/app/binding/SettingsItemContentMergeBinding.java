/*
 * Concrete binding for a layout with several root views that shows a title, an optional content
 * line and an icon. The setters store values and set bit 1 for the title, 2 for the icon and 4 for
 * the content. invalidateAll() sets bit 8 as a full pass, and executeBindings() writes only the
 * views whose own bit or the full-pass bit is set. No observables are registered, so values change
 * only through the setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public final class SettingsItemContentMergeBinding extends SettingsItemContentBinding {
    public long dirtyFlags = -1L;

    /**
     * The views array holds the layout's root views; views[0] is passed to the base class as its
     * root.
     */
    public SettingsItemContentMergeBinding(androidx.databinding.DataBindingComponent component, View[] views) {
        this(component, views, ViewDataBinding.mapBindings(component, views, 3, null, null));
    }

    private SettingsItemContentMergeBinding(androidx.databinding.DataBindingComponent component, View[] views, Object[] bindings) {
        // Slot 0 is the icon, slot 1 the title and slot 2 the content view.
        super(component, views[0], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[0]);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.iconView.setTag(null);
        // Each root view is tagged, because there is no single parent view to carry the binding.
        for (View view : views) {
            view.setTag(com.mivelor.calculator.R.id.dataBinding, this);
        }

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
        String content = this.content;
        // Masks 9, 10 and 12 each combine one value's bit with the full-pass bit 8.
        long titleFlags = dirtyFlags & 9L;
        long iconFlags = dirtyFlags & 10L;
        long contentFlags = dirtyFlags & 12L;
        boolean contentVisible;
        // Example: setContent(null) sets bit 4, so contentFlags is 4 and contentVisible is false;
        // the content view then gets null text and false. A non-null string gives true instead.
        if (contentFlags != 0L && content != null) {
            contentVisible = true;
        } else {
            contentVisible = false;
        }

        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if (contentFlags != 0L) {
            TextViewBindingAdapter.setText(this.contentView, content);
            // Visibility is set only in the same pass that writes the text, so the two always come
            // from the same content value.
            AppUtils.setVisibleOrGone(this.contentView, contentVisible);
        }

        if (iconFlags != 0L) {
            this.iconView.setImageDrawable(icon);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * No observable fields are registered, so every change notice is declined.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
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
    public final void setContent(String content) {
        this.content = content;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4, 5 and 18 are the ids that setTitle(), setContent() and setIcon() pass to
        // notifyPropertyChanged().
        if (4 == variableId) {
            setTitle((String) variable);
        } else if (5 == variableId) {
            setContent((String) variable);
        } else if (18 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
