// Stand-in for DataTransport's TransportContext under a renamed package (its AutoValue builder is
// package-private in the served library): backend name, extras and priority, and its builder.
// getPriority and withPriority as app/events/EventLoader calls them.
package runtime;

import com.google.android.datatransport.Priority;

public class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, extras, priority);
    }

    public static AutoValue_TransportContext.Builder builder() {
        return new AutoValue_TransportContext.Builder();
    }
}
