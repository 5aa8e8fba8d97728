/*
 * Binds one radio row to an option and its index. The setters store title, subtitle, option and
 * index and mark their bits. executeBindings writes the text views and checks the radio button
 * when the option's history state equals this row's index. The history state is LiveData
 * registered as local field 0, so a change to it comes back through onFieldChange and
 * onChangeOptionHistoryState, which flag only the checked state.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import analytics.AppSettings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CalculatorViewModel;

import com.mivelor.calculator.R;

public final class RadioItemBinding extends BaseRadioItemBinding

{

    // members
    // bit 0: option history state, bit 1: selected index, bit 2: subtitle,
    // bit 3: option, bit 4: title, bit 5: everything
    public long dirtyFlags = -1L;

    // constructors
    public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
        // A null id map means no view is found by id. Slot 0 is the root RelativeLayout, 1 the
        // title, 2 the subtitle and 3 the radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1], (TextView) bindings[2], (RadioButton) bindings[3]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * fieldId 0 sets bit 0, so the next pass recomputes only the checked state; other ids return
     * false.
     */
    private boolean onChangeOptionHistoryState(AppSettings.IntLivePref option_historyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // overriding methods
    @Override
    public final void setOption(CalculatorViewModel option) {
        super.option = option;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int selectedIndex = this.selectedIndex;
        String subtitle = this.subtitle;
        CalculatorViewModel option = this.option;
        String title = this.title;
        // 0x2b is bits 0, 1, 3 and 5, so the checked state is recomputed when the history state,
        // the index or the option changes, or on a full refresh.
        long checkedDirty = 0x2bL & flags;
        boolean checked = false;
        if (checkedDirty != 0L) {
            Integer historyStateValue = null;
            LiveData historyState;
            if (option != null) {
                historyState = option.getHistoryState();
            } else {
                historyState = null;
            }
            // Called even with a null option, so local field 0 is given null; onFieldChange routes that id to
            // onChangeOptionHistoryState.
            updateLiveDataRegistration(0, historyState);
            if (historyState != null) {
                historyStateValue = (Integer) historyState.getValue();
            }
            // A missing option, LiveData or value counts as 0, so with no history value the row
            // with index 0 is checked. For example, a history value of 2 with selectedIndex 2
            // checks this row, while selectedIndex 1 leaves it unchecked.
            if ((historyStateValue == null ? 0 : historyStateValue.intValue()) == selectedIndex) {
                checked = true;
            }
        }
        // 0x24 is bits 2 and 5, and 0x30 below is bits 4 and 5, so a title or subtitle change
        // rewrites only its own view.
        long subtitleDirty = 0x24L & flags;
        if ((flags & 0x30L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if (checkedDirty != 0L) {
            CompoundButton button = this.radioButton;
            // setChecked is called only when the state differs, so an unchanged value does not
            // reach the button again.
            if (button.isChecked() != checked) {
                button.setChecked(checked);
            }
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
            // Bit 5 alone requests a full refresh; every mask in executeBindings includes it.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeOptionHistoryState((AppSettings.IntLivePref) object, fieldId);
        }
        return false;
    }

    // public methods
    @Override
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 30, 8, 6 and 2 match the ids the setters pass to notifyPropertyChanged. A null value
        // for id 8 throws NullPointerException when it is unboxed for setSelectedIndex.
        if (30 == variableId) {
            setOption((CalculatorViewModel) variable);
        } else if (8 == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (6 == variableId) {
            setTitle((String) variable);
        } else if (2 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
