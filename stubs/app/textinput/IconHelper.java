// Stand-in for Material's package-private textfield IconHelper under the R8 build's names:
// setIconClickable, applyIconTint and refreshIconTint (refreshIconDrawableState).
package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextFieldAccess;
import com.google.android.material.textfield.TextInputLayout;

public final class IconHelper {
    public static void setIconClickable(CheckableImageButton icon, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = ViewCompat.hasOnClickListeners(icon);
        boolean hasOnLongClickListener = onLongClickListener != null;
        boolean iconClickable = hasOnClickListeners || hasOnLongClickListener;
        icon.setFocusable(iconClickable);
        // A long-click listener alone makes the icon clickable in this stub, unlike Material,
        // which makes it clickable only when it has click listeners.
        icon.setClickable(iconClickable);
        icon.setPressable(hasOnClickListeners);
        icon.setLongClickable(hasOnLongClickListener);
        ViewCompat.setImportantForAccessibility(icon, iconClickable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint, PorterDuff.Mode mode) {
        TextFieldAccess.applyIconTint(layout, icon, tint, mode);
    }

    public static void refreshIconTint(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint) {
        TextFieldAccess.refreshIconDrawableState(layout, icon, tint);
    }
}
