/*
 * Abstract base for the menu bar layout. It holds the layout's three buttons, its action menu and
 * two view-model variables that the concrete binding reads while rebinding. The setters are left
 * to the subclass so it can mark its own dirty bits.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.MainViewModel;
import app.util.CalculatorViewModel;

public abstract class MenuBarBinding extends ViewDataBinding {
    /**
     * Holds the MainViewModel set through setCalculatorViewModel; it is null until set.
     */
    public MainViewModel calculatorViewModel;
    /**
     * Holds the CalculatorViewModel set through setSettingsViewModel.
     */
    public CalculatorViewModel settingsViewModel;
    public final Button menuButton;
    public final Button historyButton;
    public final Button settingsButton;
    public final ActionMenuView actionMenu;

    public MenuBarBinding(Object obj, View view, Button menuButton, Button historyButton, Button settingsButton, ActionMenuView actionMenu) {
        // 5 reserves the observable slots 0 to 4 that the subclass uses for its LiveData
        // registrations.
        super(obj, view, 5);
        this.menuButton = menuButton;
        this.historyButton = historyButton;
        this.settingsButton = settingsButton;
        this.actionMenu = actionMenu;
    }

    public abstract void setSettingsViewModel(CalculatorViewModel settingsViewModel);

    public abstract void setCalculatorViewModel(MainViewModel mainViewModel);
}
