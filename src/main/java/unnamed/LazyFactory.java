package unnamed;

/** Creates lazily computed values. */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** A value computed by initializer on first read and kept afterwards. */
    public static LazyValue create(ValueProvider3 initializer) {
        return new LazyValue(initializer);
    }
}
