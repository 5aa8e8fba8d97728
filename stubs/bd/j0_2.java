// Stand-in for a Google Mobile Ads SDK helper under its R8 name (as ads/AdRequestParcel.java calls
// it): n = two bundles hold equal values under the same keys, nested bundles compared the same way.
package bd;

import android.os.Bundle;

import java.util.Objects;

public final class j0_2 {
    public static boolean n(Bundle first, Bundle second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (!first.keySet().equals(second.keySet())) {
            return false;
        }
        for (String key : first.keySet()) {
            Object a = first.get(key);
            Object b = second.get(key);
            if (a instanceof Bundle && b instanceof Bundle ? !n((Bundle) a, (Bundle) b) : !Objects.equals(a, b)) {
                return false;
            }
        }
        return true;
    }
}
