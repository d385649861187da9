package unnamed;

/** Resolves a component class in a scope. */
public final class ComponentResolver {
    private ComponentResolver() {
    }

    /**
     * The scope's instance of type, made with its no-argument constructor the first time it is
     * asked for; later calls in the same scope get the same instance.
     */
    public static Object resolve(Class type, ComponentScope scope) {
        synchronized (scope.instances) {
            Object instance = scope.instances.get(type);
            if (instance == null) {
                try {
                    instance = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + type.getName(), e);
                }
                scope.instances.put(type, instance);
            }
            return instance;
        }
    }
}
