// Stand-in for kotlin.jvm.internal.Intrinsics under its R8 name, as app/metrics and
// ads/AdValueTracker call it (name first): f = checkNotNullParameter, a = areEqual.
package uc;

public final class i_2 {
    public static void f(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
