// Stand-in for access to the package-private members of Material's text field that
// app/textinput's R8-named copies call: TextInputLayout.updateDummyDrawables() and IconHelper's
// icon tint.
package com.google.android.material.textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import com.google.android.material.internal.CheckableImageButton;

public final class TextFieldAccess {
    public static boolean updateDummyDrawables(TextInputLayout layout) {
        return layout.updateDummyDrawables();
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint, PorterDuff.Mode mode) {
        IconHelper.applyIconTint(layout, icon, tint, mode);
    }

    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint) {
        IconHelper.refreshIconDrawableState(layout, icon, tint);
    }
}
