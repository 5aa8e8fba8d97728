/*
 * Binds a currency chooser row. Each of setCurrency, setInputEnabled and setHint stores its value,
 * sets one dirty bit, notifies listeners and requests a rebind; executeBindings later applies only
 * the views whose bits are set. The currency fills an icon, chosen by drawable name, and a label
 * with the full name, while the enabled flag and hint go to the amount field. No LiveData is
 * observed, so onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

import com.mivelor.calculator.R;
import com.mivelor.calculator.common.bean.Currency;

public final class CurrencyChooserBinding extends BaseCurrencyChooserBinding

{

    // members
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView iconView;
    public final TextView labelView;
    // bit 0: enabled, bit 1: currency, bit 2: hint, bit 3: everything
    public long dirtyFlags = -1L;

    // view ids that are mapped to binding indexes
    static {
        viewIdMap.put(R.id.currency_chooser, 4);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets setters called during the pass flag
            // a later pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        Currency currency = this.currency;
        String hint = this.hint;
        // 9 is bits 0 and 3. When neither is set, isEnabled is left false, but it is not applied,
        // since the same test guards setEnabled.
        long enabledDirty = 9L & flags;
        // safeUnbox maps a null Boolean to false, so a null enabled value disables the amount
        // field.
        boolean isEnabled = enabledDirty != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        // 0xa is bits 1 and 3. A null currency yields a null name and a null drawable name, and
        // both are still applied.
        long currencyDirty = 0xaL & flags;
        String fullName;
        String iconDrawableName;
        if (currencyDirty != 0L && currency != null) {
            fullName = currency.getFullName();
            iconDrawableName = currency.getIconDrawableName();
        } else {
            fullName = null;
            iconDrawableName = null;
        }
        // 0xc is bits 2 and 3. For example, after only setHint, flags = 4: 4 & 9 = 0, 4 & 0xa = 0
        // and 4 & 0xc = 4, so only the hint is written.
        long hintDirty = flags & 0xcL;
        if (enabledDirty != 0L) {
            amountField.setEnabled(isEnabled);
        }
        if (hintDirty != 0L) {
            amountField.setHint(hint);
        }
        if (currencyDirty != 0L) {
            AppUtils.setImageDrawableByName(iconView, iconDrawableName);
            TextViewBindingAdapter.setText(labelView, fullName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the everything bit alone, which each mask in executeBindings includes.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CurrencyChooserBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: 0 is the root LinearLayout, 1 the icon, 2 the label, 3 the
        // amount field and 4 the id-mapped container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private CurrencyChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[4], (EditText) bindings[3]);
        this.amountField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, then forces a first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // overriding methods
    @Override
    public final void setCurrency(Currency currency) {
        this.currency = currency;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setInputEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 7, 10 and 11 match the ids each setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (7 == variableId) {
            setCurrency((Currency) variable);
        } else if (10 == variableId) {
            setInputEnabled((Boolean) variable);
        } else if (11 == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
