/*
 * Holds the ScrollView root and its LinearLayout content for the activity_decimal_places layout,
 * and inflates that layout through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableLayoutBindingBase extends ViewDataBinding {
    public static final int layoutVersion = 0;

    public final LinearLayout contentLayout;
    public final ScrollView scrollView;

    public ScrollableLayoutBindingBase(Object obj, View view, LinearLayout linearLayout, ScrollView scrollView2) {
        // No local field ids are reserved, since this layout has no observed values.
        super(obj, view, 0);
        this.contentLayout = linearLayout;
        this.scrollView = scrollView2;
    }

    /**
     * The binding is returned as this base type.
     */
    public static ScrollableLayoutBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.activity_decimal_places, root, attachToRoot);
    }
}
