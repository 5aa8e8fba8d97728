/*
 * Abstract base holding the history layout's views and its view model. The concrete binding fills
 * the view fields through this constructor and implements setViewModel to mark the model dirty and
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MainViewModel;

public abstract class HistoryListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Written by setViewModel and read during executeBindings. It may be null, in which case the
     * subclass treats every derived value as false.
     */
    public MainViewModel viewModel;
    public final Button toolbarButton;
    public final Button historyBackButton;
    public final LinearLayout rootLayout;
    public final LinearLayout emptyView;
    public final RecyclerView historyList;
    public final ViewSwitcher viewSwitcher;

    static {
        DEFAULT_VALUE = 0;
    }

    public HistoryListBindingBase(Object obj, View view, Button toolbarButton, Button historyBackButton, LinearLayout rootLayout, LinearLayout emptyView, RecyclerView historyList, ViewSwitcher viewSwitcher) {
        // The 1 reserves one observable slot, the LiveData that the subclass registers as field 0.
        super(obj, view, 1);
        this.toolbarButton = toolbarButton;
        this.historyBackButton = historyBackButton;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.historyList = historyList;
        this.viewSwitcher = viewSwitcher;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
