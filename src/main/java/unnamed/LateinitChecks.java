package unnamed;

/** The error of a late-initialised value read before it was set. */
public final class LateinitChecks {
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
