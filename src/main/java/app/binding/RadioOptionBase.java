package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.measure.MeasurementUnit;

/**
 * Binding for one radio row. quantity is the unit this row stands for, and liveQuantity is the
 * current selection it is compared against.
 */
public abstract class RadioOptionBase extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final TextView label;
    public LiveData<MeasurementUnit> liveQuantity;
    public MeasurementUnit quantity;
    public final RadioButton radioButton;

    public RadioOptionBase(Object component, View view, RadioButton radioButton, TextView label) {
        super(1, view, component);
        this.radioButton = radioButton;
        this.label = label;
    }

    public abstract void setLiveQuantity(androidx.lifecycle.c0_2 liveQuantity);

    public abstract void setQuantity(MeasurementUnit quantity);
}
