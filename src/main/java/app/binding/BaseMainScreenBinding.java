/*
 * Abstract base for the currency converter screen binding. Besides its action button, title and
 * footer text, it holds the bindings of two currency chooser panels and a footer panel binding,
 * plus the CurrencyChooserViewModel model. inflate builds the concrete binding for the
 * activity_currency_converter layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listeners.CurrencyChooserViewModel;

public abstract class BaseMainScreenBinding extends ViewDataBinding {

    // static fields
    public static final int NO_VALUE = 0;

    // members
    public final Button actionButton;
    public final TextView titleView;
    public final TextView footerText;
    /**
     * The left and right panels share the BaseCurrencyChooserBinding type, so each panel's
     * currency, hint and enabled state is set separately on its own binding.
     */
    public final BaseCurrencyChooserBinding leftPanel;
    public final BaseCurrencyChooserBinding rightPanel;
    public final CalculatorKeypadBindingBase footerPanel;
    public CurrencyChooserViewModel model;

    // constructors
    public BaseMainScreenBinding(Object _bindingComponent, View _root, Button action_button,
                                 TextView title, BaseCurrencyChooserBinding left_panel,
                                 BaseCurrencyChooserBinding right_panel,
                                 CalculatorKeypadBindingBase footer_panel, TextView footer_text) {
        // Declares 12 observed local fields for the subclass to register.
        super(_bindingComponent, _root, 12);
        this.actionButton = action_button;
        this.titleView = title;
        this.leftPanel = left_panel;
        this.rightPanel = right_panel;
        this.footerPanel = footer_panel;
        this.footerText = footer_text;
    }

    // public methods
    public abstract void setModel(CurrencyChooserViewModel model);

    public static BaseMainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.activity_currency_converter, root, attachToRoot);
    }
}
