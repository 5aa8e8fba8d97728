// Stand-in for Material's ViewUtils.parseTintMode under the renamed package app/textinput imports.
package drawable;

import android.graphics.PorterDuff;

import com.google.android.material.internal.ViewUtils;

public final class TintModeParser {
    public static PorterDuff.Mode parse(int value, PorterDuff.Mode defaultMode) {
        return ViewUtils.parseTintMode(value, defaultMode);
    }
}
