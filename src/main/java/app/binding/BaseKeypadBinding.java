/*
 * Abstract base for the keypad binding: it holds sixteen keypad buttons and their grid as final
 * fields, and it declares a setter for a DiscountViewModel. The subclass supplies every view from
 * its mapped array through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

import discount.DiscountViewModel;

public abstract class BaseKeypadBinding extends ViewDataBinding {

    // members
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
    public final Button buttonDecimalSeparator;
    public final Button buttonDelete;
    public final GridLayout keypadGrid;
    public final Button buttonNavigateDown;
    public final Button buttonNavigateUp;
    public final Button buttonAc;

    // constructors
    public BaseKeypadBinding(Object _bindingComponent, View _root, Button button0, Button button00,
                             Button button1, Button button2, Button button3, Button button4,
                             Button button5, Button button6, Button button7, Button button8, Button button9,
                             Button buttonAc, Button buttonDecimalSeparator, Button buttonDelete,
                             Button buttonNavigateDown, Button buttonNavigateUp, GridLayout keypadGrid) {
        // Zero observed local fields, so the keypad state is not watched for changes.
        super(_bindingComponent, _root, 0);
        // Callers must pass views in parameter order, where buttonAc follows button9 and
        // keypadGrid comes last; that is not the order the fields are assigned in. Every parameter
        // but the last is a Button, so two swapped buttons would still compile.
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
        this.buttonDecimalSeparator = buttonDecimalSeparator;
        this.buttonDelete = buttonDelete;
        this.keypadGrid = keypadGrid;
        this.buttonNavigateDown = buttonNavigateDown;
        this.buttonNavigateUp = buttonNavigateUp;
        this.buttonAc = buttonAc;
    }

    // public methods
    public abstract void setKeypadState(DiscountViewModel keypadState);
}
