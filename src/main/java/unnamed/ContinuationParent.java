package unnamed;

/**
 * The continuation that a coroutine step completes into.
 */
public interface ContinuationParent extends CompletionCallback {
}
