/*
 * Base binding for the discount screen. It holds three included editor bindings, an included
 * keypad binding and the plain views around them as final fields, plus the view model variable set
 * through an abstract setter; inflate creates the concrete binding for
 * R.layout.activity_discount_calculator.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import discount.DiscountViewModel;

public abstract class FragmentDiscountBinding extends ViewDataBinding {
    public final InputFieldBase taxEditor;
    public final InputFieldBase discountEditor;
    public final BaseKeypadBinding keyboardView;
    public final View separator;
    public final InputFieldBase priceEditor;
    public final LinearLayout rootLayout;
    public final TextView amountSavedView;
    public final TextView finalPriceView;
    public final TextView taxPaidView;
    public final ScrollView scrollView;

    /**
     * setViewModel in the subclass stores the value here and marks it dirty; assigning this field
     * directly updates no views.
     */
    public DiscountViewModel viewModel;

    public FragmentDiscountBinding(Object _bindingComponent, View _root
        , InputFieldBase taxEditor
        , InputFieldBase discountEditor
        , BaseKeypadBinding keyboardView
        , View separator
        , InputFieldBase priceEditor
        , LinearLayout rootLayout
        , TextView amountSavedView
        , TextView finalPriceView
        , TextView taxPaidView
        , ScrollView scrollView
    ) {
        // Six observed local fields: the concrete subclass routes ids 0 to 5 in onFieldChange to
        // two view model LiveData values and the four included bindings.
        super(_bindingComponent, _root, 6);
        this.taxEditor = taxEditor;
        this.discountEditor = discountEditor;
        this.keyboardView = keyboardView;
        this.separator = separator;
        this.priceEditor = priceEditor;
        this.rootLayout = rootLayout;
        this.amountSavedView = amountSavedView;
        this.finalPriceView = finalPriceView;
        this.taxPaidView = taxPaidView;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(DiscountViewModel viewModel);

    public static final int NO_ID = 0;

    public static FragmentDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.activity_discount_calculator, root, attachToRoot);
    }
}
