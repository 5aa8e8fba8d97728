/*
 * Base binding for a dialog layout with a height-limited scroll view and a button row, both handed
 * in by the subclass constructor; the static inflate goes through DataBindingUtil with the
 * dialog_unit_choose layout and returns the binding DataBindingUtil creates for it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.common.view.MaxHeightScrollView;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public final LinearLayout buttonContainer;
    public final MaxHeightScrollView scrollView;

    static {
        DEFAULT_ID = 0;
    }

    public AbstractDialogBinding(Object object, View view, MaxHeightScrollView scrollView, LinearLayout buttonContainer) {
        // Zero local field slots, so this binding observes no fields.
        super(object, view, 0);
        this.scrollView = scrollView;
        this.buttonContainer = buttonContainer;
    }

    public static AbstractDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.dialog_unit_choose, root, attachToRoot);
    }
}
