/*
 * Declares the view fields of a 20-key keypad laid out in a GridLayout, plus a MainViewModel style
 * field, and leaves the binding work to a subclass. The constructor only stores the views it is
 * given. setStyle is the abstract entry through which a subclass applies a model. inflate builds
 * the keypad from the keyboard_simple layout through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.MainViewModel;
import com.mivelor.calculator.common.view.CenterTextButton;

public abstract class ScientificKeypadLayoutBase extends ViewDataBinding {
    public static final int layoutVersion = 0;

    /**
     * Unlike the view fields this one is not final; this class never assigns it, so it starts
     * null.
     */
    public MainViewModel currentStyle;

    /**
     * The fields are declared in text order (0, 1, 10, 11 and so on), but the constructor assigns
     * them in number order.
     */
    public final CenterTextButton keyButton0;
    public final CenterTextButton keyButton1;
    public final CenterTextButton keyButton10;
    public final CenterTextButton keyButton11;
    public final CenterTextButton keyButton12;
    public final CenterTextButton keyButton13;
    public final CenterTextButton keyButton14;
    public final CenterTextButton keyButton15;
    public final CenterTextButton keyButton16;
    public final CenterTextButton keyButton17;
    public final CenterTextButton keyButton18;
    public final CenterTextButton keyButton19;
    public final CenterTextButton keyButton2;
    public final CenterTextButton keyButton3;
    public final CenterTextButton keyButton4;
    public final CenterTextButton keyButton5;
    public final CenterTextButton keyButton6;
    public final CenterTextButton keyButton7;
    public final CenterTextButton keyButton8;
    public final CenterTextButton keyButton9;
    public final GridLayout keyGrid;

    public ScientificKeypadLayoutBase(Object obj, View view, CenterTextButton centerTextButton, CenterTextButton centerTextButton2, CenterTextButton centerTextButton3, CenterTextButton centerTextButton4, CenterTextButton centerTextButton5, CenterTextButton centerTextButton6, CenterTextButton centerTextButton7, CenterTextButton centerTextButton8, CenterTextButton centerTextButton9, CenterTextButton centerTextButton10, CenterTextButton centerTextButton11, CenterTextButton centerTextButton12, CenterTextButton centerTextButton13, CenterTextButton centerTextButton14, CenterTextButton centerTextButton15, CenterTextButton centerTextButton16, CenterTextButton centerTextButton17, CenterTextButton centerTextButton18, CenterTextButton centerTextButton19, CenterTextButton centerTextButton20, GridLayout gridLayout) {
        // Zero local field ids, since this base registers no observed values of its own.
        super(obj, view, 0);
        // The n-th button argument becomes keyButton(n-1): the first argument is keyButton0 and
        // the twentieth is keyButton19, and the grid comes last.
        this.keyButton0 = centerTextButton;
        this.keyButton1 = centerTextButton2;
        this.keyButton2 = centerTextButton3;
        this.keyButton3 = centerTextButton4;
        this.keyButton4 = centerTextButton5;
        this.keyButton5 = centerTextButton6;
        this.keyButton6 = centerTextButton7;
        this.keyButton7 = centerTextButton8;
        this.keyButton8 = centerTextButton9;
        this.keyButton9 = centerTextButton10;
        this.keyButton10 = centerTextButton11;
        this.keyButton11 = centerTextButton12;
        this.keyButton12 = centerTextButton13;
        this.keyButton13 = centerTextButton14;
        this.keyButton14 = centerTextButton15;
        this.keyButton15 = centerTextButton16;
        this.keyButton16 = centerTextButton17;
        this.keyButton17 = centerTextButton18;
        this.keyButton18 = centerTextButton19;
        this.keyButton19 = centerTextButton20;
        this.keyGrid = gridLayout;
    }

    /**
     * Abstract; each concrete binding decides how the model is applied to the keys.
     */
    public abstract void setStyle(MainViewModel mainViewModel);

    public static ScientificKeypadLayoutBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot goes straight to DataBindingUtil; when it is false, the root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.keyboard_simple, root, attachToRoot);
    }
}
