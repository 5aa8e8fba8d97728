// Stand-in for play-services-basement's Objects helper under its R8 name (as
// ads/AdRequestParcel.java calls it): a = equal.
package h5;

public final class k_2 {
    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
