// Stand-in for AndroidX's ViewCompat under the renamed package app/textinput imports: its
// animator map, the live region and relative padding.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, PropertyAnimator> animatorMap = new WeakHashMap<>();

    public static final class AccessibilityImpl {
        public static void setLiveRegion(View view, int mode) {
            ViewCompat.setAccessibilityLiveRegion(view, mode);
        }
    }

    public static final class PaddingImpl {
        public static int getPaddingStart(View view) {
            return ViewCompat.getPaddingStart(view);
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
