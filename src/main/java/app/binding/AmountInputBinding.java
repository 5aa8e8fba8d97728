/*
 * Base binding that keeps three layout views in final fields fixed at construction and declares
 * four bound variables, each with an abstract setter that a concrete subclass implements to store
 * the value and refresh the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.measure.MeasurementUnit;

public abstract class AmountInputBinding extends ViewDataBinding {
    public MeasurementUnit currency;
    public String label;
    public Integer inputType;
    public Integer hintRes;
    public final EditText amountText;
    public final TextView resultText;
    public final Button clearButton;

    public AmountInputBinding(Object _bindingComponent, View _root
        , EditText amountText
        , TextView resultText
        , Button clearButton
    ) {
        // The trailing 0 is ViewDataBinding's count of observed local fields, so this layer
        // registers no observers of its own.
        super(_bindingComponent, _root, 0);
        this.amountText = amountText;
        this.resultText = resultText;
        this.clearButton = clearButton;
    }

    public abstract void setLabel(String label);

    public abstract void setInputType(Integer inputType);

    public abstract void setHintRes(Integer hintRes);

    public abstract void setCurrency(MeasurementUnit currency);
}
