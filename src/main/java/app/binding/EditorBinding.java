/*
 * Binds an input row made of an EditText, a caption label, a value view and a container whose
 * background depends on two color variables. Setters and the text-change listener each set a bit
 * in pendingFlags and request a rebind. executeBindings clears the bits and recomputes only the
 * outputs whose inputs changed. The value view is shown only while the field is enabled and holds
 * text, so edits must feed back through changeCallback for its visibility to follow the text.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.AppUtils;

import com.mivelor.calculator.R;

public final class EditorBinding extends InputFieldBase {
    /**
     * Maps layout view ids to slots in the bindings array; views without an entry here are found
     * through their binding tags.
     */
    public static final SparseIntArray viewIdMap;
    // Flags the editor text as changed so the views depending on it get rebound
    public final InverseBindingListener changeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized (EditorBinding.this) {
                // Bit 16 is part of mask 52, so each edit re-evaluates the value view's
                // visibility.
                EditorBinding.this.pendingFlags |= 16;
            }
            EditorBinding.this.requestRebind();
        }
    };
    public final LinearLayout editorContainer;
    /**
     * Bits: 1 = textColor field, 2 = backgroundColor field, 4 = enabled, 8 = caption, 16 = text
     * edited, 32 = full refresh.
     */
    public long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.editor, 3);
        viewIdMap.put(R.id.space, 4);
    }

    public EditorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private EditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[4]);
        this.pendingFlags = -1L;
        this.labelView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.editorContainer = linearLayout;
        linearLayout.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Drawable containerBackground;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        Integer textColor = this.textColor;
        Integer backgroundColor = this.backgroundColor;
        Boolean enabled = this.enabled;
        String caption = this.caption;
        boolean enabledValue = false;
        boolean hasText = true;
        if ((dirtyFlags & 35) != 0) {
            // Mask 35 covers either color field or a full refresh. The two stored Integers are
            // compared by value, and null equals null, so when neither is set the focused
            // background is chosen.
            boolean focused = java.util.Objects.equals(backgroundColor, textColor);
            if ((dirtyFlags & 35) != 0) {
                if (focused) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (focused) {
                containerBackground = AppCompatResources.getDrawable(this.editorContainer.getContext(), com.mivelor.calculator.R.drawable.bg_editor_container_focused);
            } else {
                containerBackground = AppCompatResources.getDrawable(this.editorContainer.getContext(), com.mivelor.calculator.R.drawable.bg_editor_container);
            }
        } else {
            containerBackground = null;
        }
        if ((dirtyFlags & 52) != 0) {
            // Mask 52 covers enabled, text edits and full refresh; safeUnbox turns a null enabled
            // into false.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 52) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        // Bit 128 is set above only when the field is enabled, so the text is read only then. Null
        // or empty text counts as no text.
        if ((dirtyFlags & 128) != 0) {
            CharSequence text = this.input.getText();
            if ((text != null ? text.length() : 0) <= 0) {
                hasText = false;
            }
        } else {
            hasText = false;
        }
        boolean showValue = false;
        if ((52 & dirtyFlags) != 0) {
            // Example: enabled true with text "12" gives true. Enabled null, or text "", gives
            // false, and the value view is then hidden.
            showValue = enabledValue && hasText;
        }
        if ((32 & dirtyFlags) != 0) {
            // Only a full refresh (bit 32) installs the watcher, so it is attached once per
            // invalidateAll rather than on every edit.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.changeCallback);
        }
        if ((dirtyFlags & 40) != 0) {
            // Mask 40 means caption or full refresh.
            TextViewBindingAdapter.setText(this.labelView, caption);
        }
        if ((dirtyFlags & 35) != 0) {
            this.editorContainer.setBackground(containerBackground);
        }
        if ((dirtyFlags & 52) != 0) {
            AppUtils.setVisibleOrGone(this.valueView, showValue);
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
            this.pendingFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int retval) {
        return false;
    }

    @Override // app.binding.InputFieldBase
    public void setTextColor(Integer textColor) {
        // The argument is stored in the backgroundColor field and marks bit 2. executeBindings
        // only compares the two color fields for equality, so it does not matter which field holds
        // which value.
        this.backgroundColor = textColor;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override // app.binding.InputFieldBase
    public void setBackgroundColor(Integer backgroundColor) {
        // The argument is stored in the textColor field and marks bit 1; 16 is the id that
        // setVariable maps to this setter.
        this.textColor = backgroundColor;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override // app.binding.InputFieldBase
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override // app.binding.InputFieldBase
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id and returns false for any id not listed here.
        if (12 == variableId) {
            setTextColor((Integer) variable);
        } else if (16 == variableId) {
            setBackgroundColor((Integer) variable);
        } else if (17 == variableId) {
            setCaption((String) variable);
        } else if (19 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
