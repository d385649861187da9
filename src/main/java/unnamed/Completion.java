package unnamed;

/** A completion handed to a CompletionWaiter: the result, or the failure when there is one. */
public final class Completion {
    public final Object result;
    public final Throwable failure;

    public Completion(Object result, Throwable failure) {
        this.result = result;
        this.failure = failure;
    }
}
