package unnamed;

public final class ReflectionErrors {
    private ReflectionErrors() {
    }

    /** A reflective call that must work failed: rethrown as an unchecked error. */
    public static void report(ReflectiveOperationException e) {
        throw new RuntimeException(e);
    }
}
