/*
 * Binds the history screen's toolbar button visibility to a LiveData exposed by the view model.
 * Setting the view model marks bit 2. executeBindings then fetches the LiveData, registers it as
 * observed field 0 and shows or hides the button from its current value. Later changes to that
 * LiveData come back through onFieldChange, which sets bit 1 for another pass, so the button
 * follows the data without the view model being set again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MainViewModel;
import app.util.AppUtils;
import com.mivelor.calculator.R;

public final class HistoryListBinding extends HistoryListBindingBase {
    /**
     * Views with these ids fill slots 2 to 5; slots 0 and 1 (the root layout and the toolbar
     * button) come from binding tags.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 = observed LiveData changed, 2 = view model set, 4 = full refresh.
     */
    public long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.button_history_back, 2);
        viewIdMap.put(R.id.view_switcher, 3);
        viewIdMap.put(R.id.history_list, 4);
        viewIdMap.put(R.id.history_empty_view, 5);
    }

    public HistoryListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private HistoryListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the base constructor: slot 1 becomes toolbarButton, 2
        // historyBackButton, 0 rootLayout, 5 emptyView, 4 historyList and 3 viewSwitcher.
        super(bindingComponent, view, (Button) bindings[1], (Button) bindings[2], (LinearLayout) bindings[0], (LinearLayout) bindings[5], (RecyclerView) bindings[4], (ViewSwitcher) bindings[3]);
        this.pendingFlags = -1L;
        this.toolbarButton.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean showToolbarButton;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        MainViewModel mainViewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            LiveData historyCount = mainViewModel != null ? mainViewModel.getHistoryCount() : null;
            // Registering slot 0 again replaces any LiveData observed there before, so switching
            // view models stops listening to the old one.
            updateLiveDataRegistration(0, historyCount);
            // The value is cast to Boolean. A null view model, null LiveData or null value each
            // give false, which hides the button.
            showToolbarButton = ViewDataBinding.safeUnbox(historyCount != null ? (Boolean) historyCount.getValue() : null);
        } else {
            showToolbarButton = false;
        }
        if ((dirtyFlags & 7) != 0) {
            AppUtils.setVisibleOrGone(this.toolbarButton, showToolbarButton);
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
    public boolean onFieldChange(int localFieldId, Object obj, int nonUpdateFlags) {
        // Only slot 0 is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((LiveData) obj, nonUpdateFlags);
    }

    @Override // app.binding.HistoryListBindingBase
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    private boolean onChangeViewModel(LiveData<Boolean> liveData, int fieldId) {
        // fieldId 0 means the observed value itself changed; bit 1 makes the next pass read it
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
