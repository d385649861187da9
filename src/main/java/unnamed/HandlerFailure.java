package unnamed;

/** A completion handler of a job threw; cause is what it threw. */
public final class HandlerFailure extends RuntimeException {
    public HandlerFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
