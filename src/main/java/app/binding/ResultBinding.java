/*
 * Base binding for the settings screen layout. It holds three included item bindings, two switch
 * item bindings and a presenter variable. inflate() builds it through DataBindingUtil, and the 9
 * passed to the superclass reserves nine observed slots for the implementation.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.util.CalculatorViewModel;

public abstract class ResultBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public final AbstractSettingsItemBinding firstItem;
    public final SettingsSwitchItemBase secondText;
    public final AbstractSettingsItemBinding secondItem;
    public final SettingsSwitchItemBase firstText;
    public final AbstractSettingsItemBinding thirdItem;
    public CalculatorViewModel presenter;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The fourth and fifth arguments become firstText and secondText, in that order.
     */
    public ResultBinding(Object obj, View view, AbstractSettingsItemBinding abstractSettingsItemBinding, AbstractSettingsItemBinding abstractSettingsItemBinding2, AbstractSettingsItemBinding abstractSettingsItemBinding3, SettingsSwitchItemBase settingsSwitchItemBase, SettingsSwitchItemBase settingsSwitchItemBase2) {
        super(obj, view, 9);
        this.firstItem = abstractSettingsItemBinding;
        this.secondItem = abstractSettingsItemBinding2;
        this.thirdItem = abstractSettingsItemBinding3;
        this.firstText = settingsSwitchItemBase;
        this.secondText = settingsSwitchItemBase2;
    }

    public abstract void setPresenter(CalculatorViewModel calculatorViewModel);

    public static ResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic inflate returns the binding mapped to the activity_settings layout, cast to
        // ResultBinding; attachToRoot decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.activity_settings, root, attachToRoot);
    }
}
