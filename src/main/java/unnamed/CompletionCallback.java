package unnamed;

/**
 * A continuation: where a suspended computation resumes with its result (a value, or a Failure).
 */
public interface CompletionCallback {
    CoroutineContext2 getContext();

    void resumeWith(Object result);
}
