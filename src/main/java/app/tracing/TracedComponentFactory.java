package app.tracing;

import android.os.Trace;

import registry.Container;
import registry.InstanceFactory;
import registry.Registration;

public final class TracedComponentFactory implements InstanceFactory {

    public final String traceName;
    public final Registration<?> delegate;

    public TracedComponentFactory(String name, Registration<?> delegate) {
        this.traceName = name;
        this.delegate = delegate;
    }

    @Override
    public final Object create(Container container) {
        String name = this.traceName;
        Registration<?> componentRegistration = this.delegate;
        // Ending the section in finally keeps begin and end paired even when the delegate factory
        // throws; Trace sections must close on the thread that opened them.
        try {
            Trace.beginSection(name);
            return componentRegistration.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
