package unnamed;

/**
 * A continuation that can be cancelled and resumed in two steps: tryResume claims it (a token, or
 * null when it was already resumed or cancelled) and completeResume finishes with that token.
 */
public interface ResumableContinuation extends CompletionCallback {
    /** Resumes with value; onCancellation runs if the continuation is cancelled meanwhile. */
    void dispatch(Object value, CancellationHandler onCancellation);

    Symbol tryResume(Object value, CancellationHandler onCancellation);

    boolean tryCancel(Throwable cause);

    void completeResume(Object token);
}
