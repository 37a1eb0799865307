/*
 * Keeps one component per runtime class in a shared map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's components, one of each class, registered at start-up.
 */
public final class ComponentRegistry {

    private static final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry() {}

    public static synchronized void register(Object component) {
        // Keyed by runtime class, so registering a second object of the same class replaces the
        // first.
        components.put(component.getClass(), component);
    }
}
