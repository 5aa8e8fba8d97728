/*
 * Base binding for a converter screen built from four included child bindings (a keypad, two
 * amount inputs and a toolbar) plus a UnitConverterViewModel variable whose setter subclasses
 * implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.converter.ui.UnitConverterViewModel;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public final CalculatorKeypadBasicBinding headerBinding;
    public final AmountInputBinding firstBinding;
    public final AmountInputBinding secondBinding;
    public final ToolbarBindingBase thirdBinding;
    public UnitConverterViewModel viewModel;

    public AbstractMainBinding(Object object, View view, CalculatorKeypadBasicBinding headerBinding, AmountInputBinding firstBinding, AmountInputBinding secondBinding, ToolbarBindingBase thirdBinding) {
        // Reserves nine local field slots for the observable fields a subclass registers.
        super(object, view, 9);
        this.headerBinding = headerBinding;
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
        this.thirdBinding = thirdBinding;
    }

    public abstract void setViewModel(UnitConverterViewModel viewModel);
}
