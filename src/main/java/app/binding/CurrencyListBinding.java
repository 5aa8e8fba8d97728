/*
 * Base binding for a list layout with a search box and a divider. It exposes the RecyclerView,
 * EditText and divider as final fields, declares two bound variables, height and showing, set
 * through abstract setters, and provides inflate, which creates the concrete binding for
 * R.layout.dialog_currency_choose.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CurrencyListBinding extends ViewDataBinding {
    public Boolean showing;
    public Integer height;
    public final RecyclerView currencyList;
    public final EditText searchBox;
    public final View divider;

    public CurrencyListBinding(Object _bindingComponent, View _root
        , RecyclerView currencyList
        , EditText searchBox
        , View divider
    ) {
        super(_bindingComponent, _root, 0);
        this.currencyList = currencyList;
        this.searchBox = searchBox;
        this.divider = divider;
    }

    public abstract void setHeight(Integer height);

    public abstract void setShowing(Boolean showing);

    public static final int NO_ID = 0;

    /**
     * Returns the binding registered for that layout through DataBindingUtil; attachToRoot is
     * passed straight to the inflater.
     */
    public static CurrencyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.dialog_currency_choose, root, attachToRoot);
    }
}
