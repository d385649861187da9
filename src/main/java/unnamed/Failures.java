package unnamed;

/** Result failures, and the throw after a check that never returns. */
public final class Failures {
    private Failures() {
    }

    /** A result holding the failure. */
    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** Reached only if a failing check returned; that must not happen. */
    public static void raise() {
        throw new IllegalStateException("A check that always throws returned.");
    }

    public static void unreachable() {
        raise();
    }
}
