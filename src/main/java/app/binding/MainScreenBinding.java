/*
 * Base binding for the main calculator screen. It holds the editor, result view, result container
 * and ad view, the two included bars, and two view-model variables that subclasses apply. The 5
 * passed to the superclass reserves five observed slots, which the implementation's onFieldChange
 * numbers 0 to 4.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.MainViewModel;
import app.util.CalculatorViewModel;

import com.google.android.gms.ads.AdView;
import com.mivelor.calculator.main.CalculatorEditor;
import com.mivelor.calculator.main.ResultView;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final AdView adView;
    public final CalculatorEditor editor;
    public final FrameLayout resultContainer;
    public final ResultView resultView;
    public final ButtonBarBase subToolbar;
    public final MenuBarBinding titleBar;
    /**
     * Read by the implementation's executeBindings() and set through setViewModel(); changing it
     * marks bit 64 there.
     */
    public MainViewModel viewModel;
    public CalculatorViewModel presenter;
    public MainScreenBinding(Object obj, View view, AdView aDView, CalculatorEditor calculatorEditor, FrameLayout frameLayout, ResultView resultView, ButtonBarBase buttonBarBase, MenuBarBinding menuBarBinding) {
        super(obj, view, 5);
        this.adView = aDView;
        this.editor = calculatorEditor;
        this.resultContainer = frameLayout;
        this.resultView = resultView;
        this.subToolbar = buttonBarBase;
        this.titleBar = menuBarBinding;
    }

    public abstract void setPresenter(CalculatorViewModel calculatorViewModel);

    public abstract void setViewModel(MainViewModel mainViewModel);

}
