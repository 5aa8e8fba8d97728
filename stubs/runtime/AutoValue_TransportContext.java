// Stand-in for DataTransport's generated AutoValue_TransportContext: the builder, whose extras
// field app/events/ValueMapper sets directly.
package runtime;

import com.google.android.datatransport.Priority;

public final class AutoValue_TransportContext {
    public static final class Builder {
        public String backendName;
        public byte[] extras;
        public Priority priority;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * build skips the generated builder's throw on unset backend name or priority.
         */
        public TransportContext build() {
            return new TransportContext(backendName, extras, priority);
        }
    }
}
