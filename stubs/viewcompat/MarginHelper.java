// Stand-in for AndroidX's MarginLayoutParamsCompat under the renamed package app/textinput imports.
package viewcompat;

import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

public final class MarginHelper {
    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
        MarginLayoutParamsCompat.setMarginEnd(params, marginEnd);
    }
}
