// Stand-in for Material's MaterialResources under the renamed package app/textinput imports:
// getColorStateList and isFontScaleAtLeast1_3 (isFontScaleLarge).
package resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.resources.MaterialResources;

public final class ResourceHelper {
    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    public static boolean isFontScaleLarge(Context context) {
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }
}
