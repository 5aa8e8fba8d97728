/*
 * Serves as the base for history record rows, with a static inflate that builds the history_record
 * layout through DataBindingUtil. The concrete binding fills the text views from the record kept
 * in mFormattedText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.common.database.HistoryRecord;

/**
 * Holds the two text views that show the parts of a HistoryRecord.
 */
public abstract class FormattedTextBindingBase extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public abstract void setFormattedText(HistoryRecord formattedText);

    public HistoryRecord mFormattedText;
    public FormattedTextBindingBase(Object _bindingComponent, View _root, TextView firstText, TextView secondText) {
        // 0 local fields: the record is a plain value and is not observed.
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final TextView firstText;
    public final TextView secondText;

    public static FormattedTextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding the library creates for history_record; attachToRoot decides whether
        // the new view is added to root.
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.history_record, root, attachToRoot);
    }
}
