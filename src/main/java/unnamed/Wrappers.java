package unnamed;

/** Unwraps a channel poll result: the value, or null when the result is a failure or closed marker. */
public final class Wrappers {

    public static Object unwrap(Object result) {
        return result instanceof Failure ? null : result;
    }

    private Wrappers() {
    }
}
