/*
 * Abstract binding for a settings row with a switch. It carries a title, subtitle, icon and
 * checked state that a subclass binds through the four setters. No local observable slots are
 * reserved.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsSwitchItemBase extends ViewDataBinding {
    /**
     * A primitive boolean, so it reads false until setChecked() runs.
     */
    public boolean checked;
    public Drawable icon;
    public String subtitle;
    public String title;
    public final SwitchMaterial toggle;

    public SettingsSwitchItemBase(Object component, View view, SwitchMaterial toggle) {
        super(component, view, 0);
        this.toggle = toggle;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
