// Stand-in for DataTransport's EventInternal under a renamed package: the served event, and the
// builder app/events/EventLoader adds metadata through.
package runtime;

/**
 * Wraps a DataTransport event; its Builder forwards addMetadata and build to the event's builder.
 */
public final class EventInternal {
    public final com.google.android.datatransport.runtime.EventInternal event;

    public EventInternal(com.google.android.datatransport.runtime.EventInternal event) {
        this.event = event;
    }

    public Builder toBuilder() {
        return new Builder(event.toBuilder());
    }

    public static final class Builder {
        private final com.google.android.datatransport.runtime.EventInternal.Builder builder;

        Builder(com.google.android.datatransport.runtime.EventInternal.Builder builder) {
            this.builder = builder;
        }

        public Builder addMetadata(String key, String value) {
            builder.addMetadata(key, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(builder.build());
        }
    }
}
