/*
 * Wraps a Firebase component's own factory so that each instance is created inside an
 * android.os.Trace section named after the component. The finally block ends the section even when
 * creation throws, which keeps begin and end calls paired.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponentFactory implements ComponentFactory {

    public final String traceName;
    public final Component<?> delegate;

    public TracedComponentFactory(String name, Component<?> delegate) {
        this.traceName = name;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String name = this.traceName;
        Component<?> componentRegistration = this.delegate;
        try {
            Trace.beginSection(name);
            return componentRegistration.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
