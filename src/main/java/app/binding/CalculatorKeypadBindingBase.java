/*
 * Declares the keypad's views as public final fields so callers can reach each button directly,
 * while the concrete binding supplies them after mapping the layout. The abstract setCalculator is
 * the hook through which the calculator view model is passed in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

import app.listeners.CurrencyChooserViewModel;

public abstract class CalculatorKeypadBindingBase extends ViewDataBinding {


    public CalculatorKeypadBindingBase(Object _bindingComponent, View _root, Button buttonZero, Button buttonDoubleZero, Button button1, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button buttonClear, Button buttonDecimal, Button buttonDelete, Button buttonExchange, GridLayout keypadGrid) {
        // 0 observable local fields: the keypad registers no LiveData or observable objects, so no
        // field-change slots are reserved.
        super(_bindingComponent, _root, 0);
        this.buttonZero = buttonZero;
        this.buttonDoubleZero = buttonDoubleZero;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonClear = buttonClear;
        this.buttonDecimal = buttonDecimal;
        this.buttonDelete = buttonDelete;
        this.buttonExchange = buttonExchange;
        this.keypadGrid = keypadGrid;
    }

    public final Button buttonZero;
    public final Button buttonDoubleZero;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button8;
    public final Button button9;
    public final Button buttonClear;
    public final Button buttonDecimal;
    public final Button buttonDelete;
    public final Button buttonExchange;
    public final GridLayout keypadGrid;

    /**
     * Implemented by the concrete binding and reached through setVariable with variable id 30.
     */
    public abstract void setCalculator(CurrencyChooserViewModel calculator);
}
