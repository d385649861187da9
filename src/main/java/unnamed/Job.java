package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The job of a coroutine, the context element under ContextKeys.JOB: whether it is still active,
 * and the exception that tells why it was cancelled.
 */
public interface Job extends ContextElement {
    boolean isActive();

    CancellationException cancellationException();

    /** Cancels the job; a null cause stands for the job's default cancellation exception. */
    void cancel(CancellationException cause);

    @Override
    default ConfigOwner getKey() {
        return ContextKeys.JOB;
    }
}
