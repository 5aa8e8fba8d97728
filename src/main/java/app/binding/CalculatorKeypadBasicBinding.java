/*
 * Base binding for a keypad grid. It exposes sixteen views, fifteen buttons and the enclosing
 * GridLayout, as final fields filled once in the constructor, and declares setState so that a
 * concrete subclass can take the view model as its bound variable.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

import app.converter.ui.UnitConverterViewModel;

public abstract class CalculatorKeypadBasicBinding extends ViewDataBinding {
    public final Button button0;
    public final Button button00;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button8;
    public final Button button9;
    public final Button buttonAc;
    public final Button buttonDecimalSeparator;
    public final Button buttonDelete;
    public final Button buttonExchangeUnits;
    public final GridLayout keypadGrid;

    /**
     * Arguments arrive in field order, while the subclass picks each one from the mapped bindings
     * array by index, so any reordering here must be matched there.
     */
    public CalculatorKeypadBasicBinding(Object _bindingComponent, View _root
        , Button button0
        , Button button00
        , Button button1
        , Button button2
        , Button button3
        , Button button4
        , Button button5
        , Button button6
        , Button button7
        , Button button8
        , Button button9
        , Button buttonAc
        , Button buttonDecimalSeparator
        , Button buttonDelete
        , Button buttonExchangeUnits
        , GridLayout keypadGrid
    ) {
        // Zero observed local fields: the base layer watches nothing on its own.
        super(_bindingComponent, _root, 0);
        this.button0 = button0;
        this.button00 = button00;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonAc = buttonAc;
        this.buttonDecimalSeparator = buttonDecimalSeparator;
        this.buttonDelete = buttonDelete;
        this.buttonExchangeUnits = buttonExchangeUnits;
        this.keypadGrid = keypadGrid;
    }

    /**
     * The concrete subclass maps variable id 30 onto this setter in setVariable.
     */
    public abstract void setState(UnitConverterViewModel state);
}
