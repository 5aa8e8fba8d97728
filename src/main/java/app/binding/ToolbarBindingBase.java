/*
 * Declares the toolbar's back and title buttons and the view model field the concrete binding
 * reads; setToolbarState is how the view model arrives.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.converter.ui.UnitConverterViewModel;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    public abstract void setToolbarState(UnitConverterViewModel toolbarState);

    public UnitConverterViewModel mToolbarState;

    public ToolbarBindingBase(Object _bindingComponent, View _root, Button backButton, Button titleButton) {
        // One local field slot, used for the unit LiveData.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.titleButton = titleButton;
    }

    public final Button backButton;
    public final Button titleButton;
}
