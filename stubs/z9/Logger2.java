// Stand-in for a Firebase Performance (firebase-perf, not served) internal under an obfuscated name:
// only the members that app/metrics uses. Memory readings are kept in memory and sent nowhere.
package z9;

public class Logger2 {
    private static final Logger2 instance = new Logger2();

    public static Logger2 getInstance() {
        return instance;
    }

    public void log(String message) {
        android.util.Log.w("FirebasePerformance", message);
    }
}
