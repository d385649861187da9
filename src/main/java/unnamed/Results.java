package unnamed;

/** Reading a result that is either a value or a Failure. */
public final class Results {
    private Results() {
    }

    /** The cause when result is a Failure, else null. */
    public static Throwable findFailure(Object result) {
        return result instanceof Failure ? ((Failure) result).cause : null;
    }

    public static Throwable exceptionOrNull(Object result) {
        return findFailure(result);
    }
}
