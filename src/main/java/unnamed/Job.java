package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The job of a coroutine, the context element under ContextKeys.JOB: whether it is still active,
 * and the exception that tells why it was cancelled.
 */
public interface Job extends ContextElement {
    boolean isActive();

    CancellationException cancellationException();

    @Override
    default ConfigOwner getKey() {
        return ContextKeys.JOB;
    }
}
