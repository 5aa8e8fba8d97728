// Stand-in for a Firebase Performance (firebase-perf, not served) internal under a renamed package:
// only the members that app/net uses. The request stream wrapper (InstrHttpOutputStream): it writes through and records nothing.
package app.net;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public class InstrumentedOutputStream extends FilterOutputStream {
    public InstrumentedOutputStream(OutputStream out, metrics.RequestMetricBuilder builder, timing.MemorySnapshot timer) {
        super(out);
    }
}
