/*
 * Cancellation exception that carries its TimeoutContinuation in a transient field, so serializing
 * it drops the job.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineCancellation extends CancellationException {
    public final transient TimeoutContinuation job;

    public CoroutineCancellation(final String s, final TimeoutContinuation job) {
        super(s);
        this.job = job;
    }
}
