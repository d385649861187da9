package unnamed;

/**
 * State of a job that can still be cancelled, or a handler to run when it is.
 */
public interface Cancellable {
}
