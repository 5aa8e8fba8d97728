// Stand-in for a Firebase Performance (firebase-perf, not served) internal under a renamed package:
// only the members that app/net uses. The response stream wrapper (InstrHttpInputStream): it reads through and records nothing.
package app.net;

import java.io.FilterInputStream;
import java.io.InputStream;

public class InstrumentedInputStream extends FilterInputStream {
    public InstrumentedInputStream(InputStream in, metrics.RequestMetricBuilder builder, timing.MemorySnapshot timer) {
        super(in);
    }
}
