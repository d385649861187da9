package unnamed;

public final class SingletonsKt {
    private SingletonsKt() {
    }

    /** A new instance made with the class's public no-argument constructor. */
    public static CancellableRegistry newInstanceOf(Class modelClass) {
        try {
            return (CancellableRegistry) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
