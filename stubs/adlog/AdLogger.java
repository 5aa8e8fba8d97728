// Stand-in for a Google Mobile Ads SDK internal (renamed package), which no served package holds:
// only the members that app/util/AppUtils.java uses.
package adlog;

public class AdLogger {
    public static void verbose(String message) {
        android.util.Log.v("Ads", message);
    }
}
