// Stand-in for kotlin.jvm.functions.Function3 under the R8 name that app/metrics names (the discount
// result callback): the one method called.
package tc;

public interface ResultCallback {
    Object onResult(Object first, Object second, Object third);
}
