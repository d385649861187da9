package unnamed;

import java.util.HashMap;

/** A scope of components: each class resolved in it has one instance, kept by class. */
public final class ComponentScope {
    public final HashMap<Class<?>, Object> instances = new HashMap<>();
}
