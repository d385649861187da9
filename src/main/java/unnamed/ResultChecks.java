package unnamed;

/**
 * Checks on a result that is either a value or a Failure.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure's cause when the result is a Failure; a value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            ResultChecks.<RuntimeException>sneakyThrow(((Failure) result).cause);
        }
    }

    // Rethrows any throwable as it is, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
