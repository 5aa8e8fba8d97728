/*
 * Base binding for one settings row with icon, title, content and a LiveData checked state; the
 * public fields hold the last values, which subclass setters store before requesting a rebind.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class AbstractSettingsItemBinding extends ViewDataBinding {

    public Drawable icon;
    public LiveData<Boolean> checkedState;
    public String title;
    public String content;

    public AbstractSettingsItemBinding(Object object, View view) {
        // One local field slot, for the checked-state LiveData.
        super(object, view, 1);
    }

    public abstract void setTitle(String title);

    public abstract void setContent(String content);

    public abstract void setIcon(Drawable drawable);

    public abstract void setChecked(androidx.lifecycle.MutableLiveData checkedState);
}
