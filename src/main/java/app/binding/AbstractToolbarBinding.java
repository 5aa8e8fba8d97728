/*
 * Base binding for a toolbar layout holding a LinearLayout container, the MaterialToolbar and a
 * separator view, plus a nullable Boolean enabled variable that ToolbarBinding applies to the
 * separator's visibility.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    public final LinearLayout container;
    public Boolean enabled;
    public final MaterialToolbar toolbar;
    public final View separator;

    public AbstractToolbarBinding(Object object, View view, LinearLayout container, MaterialToolbar toolbar, View separator) {
        super(object, view, 0);
        this.container = container;
        this.toolbar = toolbar;
        this.separator = separator;
    }

    public abstract void setEnabled(Boolean bl);
}
