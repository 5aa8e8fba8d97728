package app.tracing;

import registry.RegistrarProcessor;
import registry.Registration;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TracingComponentRegistrar implements RegistrarProcessor {
    @Override
    public final List<Registration<?>> process(ComponentRegistrar registrar) {
        List<Registration<?>> list = new ArrayList<>();
        Iterator<Registration<?>> it = registrar.getComponents().iterator();
        while (it.hasNext()) {
            Registration<?> next = it.next();
            String name = next.name;
            // Only named registrations get the tracing wrapper, which copies every other field and
            // delegates to the original; unnamed ones pass through unchanged, and order is kept.
            if (name != null) {
                next = new Registration<>(name, next.providedTypes, next.dependencies, next.instantiation, next.kind, new TracedComponentFactory(name, next), next.events);
            }
            list.add(next);
        }
        return list;
    }
}
