/*
 * Abstract base for one selectable row inflated from decimal_places_item. It holds the title,
 * subtitle and radio button views, along with the last option, selected index, title and subtitle
 * passed to the setters.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.util.CalculatorViewModel;

public abstract class BaseRadioItemBinding extends ViewDataBinding {

    // members
    public static final int NO_VALUE = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RadioButton radioButton;

    public CalculatorViewModel option;
    /**
     * The row's own index; the subclass checks the radio button when the option's history state
     * equals it.
     */
    public int selectedIndex;
    public String title;
    public String subtitle;

    // constructors
    public BaseRadioItemBinding(Object _bindingComponent, View _root, TextView titleView,
                                TextView subtitleView, RadioButton radioButton) {
        // One observed local field: the option's history state, which RadioItemBinding registers
        // as id 0.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.radioButton = radioButton;
    }

    // public methods
    public abstract void setOption(CalculatorViewModel option);

    public abstract void setSelectedIndex(int selectedIndex);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public static BaseRadioItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.decimal_places_item, root, attachToRoot);
    }
}
