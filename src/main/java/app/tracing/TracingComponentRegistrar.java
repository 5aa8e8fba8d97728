/*
 * Rebuilds a registrar's component list in the same order, replacing the factory of each named
 * component with a TracedComponentFactory that delegates to the original; components whose name is
 * null are added unchanged.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> list = new ArrayList<>();
        Iterator<Component<?>> it = registrar.getComponents().iterator();
        while (it.hasNext()) {
            Component next = it.next();
            String name = next.getName();
            if (name != null) {
                // The original component is passed as the delegate, so its own factory still
                // creates the instance inside the trace section.
                next = next.withFactory((ComponentFactory) new TracedComponentFactory(name, next));
            }
            list.add(next);
        }
        return list;
    }
}
