/*
 * Base binding for a heading layout with no variables and no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeadingBinding extends ViewDataBinding {

    public AbstractHeadingBinding(View view, Object object) {
        super(object, view, 0);
    }
}
