package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
        super(2, _root, _bindingComponent);
        // actionButton and secondaryButton share a type, as do title and subtitle, so swapped
        // arguments still compile; the order is action, title, secondary, subtitle.
        this.actionButton = actionButton;
        this.titleView = title;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitle;
    }

    // public methods
    public abstract void setHeaderState(HeaderViewModel headerState);
}
