/*
 * Base binding for a settings row's content, holding the title and content text views and the icon
 * image plus title, content and icon variables whose setters a subclass implements;
 * SettingsItemBinding pushes its own values through those setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemContentBinding extends ViewDataBinding {

    public Drawable icon;
    public final ImageView iconView;
    public String title;
    public final TextView titleView;
    public String content;
    public final TextView contentView;

    public SettingsItemContentBinding(Object object, View view, TextView titleView, TextView contentView, ImageView iconView) {
        // No observed fields.
        super(object, view, 0);
        this.titleView = titleView;
        this.contentView = contentView;
        this.iconView = iconView;
    }

    public abstract void setTitle(String title);

    public abstract void setContent(String content);

    public abstract void setIcon(Drawable drawable);
}
