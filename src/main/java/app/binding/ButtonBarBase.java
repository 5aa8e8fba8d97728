/*
 * Abstract data-binding base for a bar of four plain buttons and one BreathingLightButton, plus
 * the MainViewModel bound to them. A concrete subclass supplies setState() and the code that
 * writes the model into the buttons.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.MainViewModel;
import com.mivelor.calculator.main.BreathingLightButton;

public abstract class ButtonBarBase extends ViewDataBinding {
    public final Button firstButton;
    public final Button fourthButton;
    public final Button secondButton;
    public MainViewModel state;
    public final Button thirdButton;
    public final BreathingLightButton breathingButton;

    public ButtonBarBase(Object component, View view, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, BreathingLightButton breathingButton) {
        // The third argument reserves two local observable slots, which subclasses use to register
        // observables.
        super(component, view, 2);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.breathingButton = breathingButton;
    }

    public abstract void setState(MainViewModel state);
}
