/*
 * Abstract base for the header binding: it holds the four bound views as final fields and the
 * current header model, and declares the setter that a subclass implements. inflate creates the
 * concrete binding through DataBindingUtil for the activity_about layout and returns it under this
 * type.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.header.HeaderViewModel;

public abstract class BaseAppHeaderBinding extends ViewDataBinding {

    // members
    public static final int DEFAULT_VALUE = 0;

    public final Button actionButton;
    public final TextView titleView;
    public final Button secondaryButton;
    public final TextView subtitleView;
    public HeaderViewModel headerState;

    // constructors
    public BaseAppHeaderBinding(Object _bindingComponent, View _root, Button actionButton, TextView title,
                                Button secondaryButton, TextView subtitle) {
        // The third argument, 2, is the number of observed local fields, matching ids 0 and 1 that
        // AppHeaderBinding registers.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.titleView = title;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitle;
    }

    // public methods
    public abstract void setHeaderState(HeaderViewModel headerState);

    public static BaseAppHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.activity_about, root, attachToRoot);
    }
}
