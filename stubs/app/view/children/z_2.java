// Stand-in for AndroidX's ViewCompat under its R8 name: setImportantForAccessibility (d_2.s), which
// forwards to the served ViewCompat.
package app.view.children;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class z_2 {
    public static final class d_2 {
        public static void s(View view, int mode) {
            ViewCompat.setImportantForAccessibility(view, mode);
        }
    }
}
