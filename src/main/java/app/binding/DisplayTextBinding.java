/*
 * Base for a binding with one string variable and no observed fields, as the zero passed to the
 * superclass shows.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DisplayTextBinding extends ViewDataBinding {
    public String text;

    public DisplayTextBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setText(String str);

}
