/*
 * Abstract binding for one row of the unit choice dialog, made of a radio button and a label. The
 * row is bound to one MeasurementUnit and to a LiveData that holds the selected unit.
 * RadioOptionBinding supplies the logic that checks the button when the two match.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.measure.MeasurementUnit;

public abstract class RadioOptionBase extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final TextView label;
    public LiveData<MeasurementUnit> liveQuantity;
    public MeasurementUnit quantity;
    public final RadioButton radioButton;

    public RadioOptionBase(Object component, View view, RadioButton radioButton, TextView label) {
        // One local observable slot, used for the LiveData passed to setLiveQuantity().
        super(component, view, 1);
        this.radioButton = radioButton;
        this.label = label;
    }

    public abstract void setLiveQuantity(androidx.lifecycle.LiveData liveQuantity);

    public abstract void setQuantity(MeasurementUnit quantity);

    /**
     * Inflates dialog_unit_choose_item through DataBindingUtil, which creates the concrete binding
     * for that layout; the return type is inferred from this method's signature.
     */
    public static RadioOptionBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.dialog_unit_choose_item, root, attachToRoot);
    }
}
