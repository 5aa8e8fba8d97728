// Stand-in for a Firebase Performance (firebase-perf, not served) internal under a renamed package:
// only the members that app/net uses. The logger (AndroidLogger).
package logging;

public class Logger2 {
    private static final Logger2 instance = new Logger2();

    public static Logger2 getInstance() {
        return instance;
    }

    public void debug(String message) {
        android.util.Log.d("FirebasePerformance", message);
    }
}
