package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a content LinearLayout and a ScrollView. Both references are fixed at
 * construction.
 */
public abstract class ScrollableLayoutBindingBase extends ViewDataBinding {
    public static final int layoutVersion = 0;

    public final LinearLayout contentLayout;
    public final ScrollView scrollView;

    public ScrollableLayoutBindingBase(Object obj, View view, LinearLayout linearLayout, ScrollView scrollView2) {
        super(0, view, obj);
        this.contentLayout = linearLayout;
        this.scrollView = scrollView2;
    }
}
