package unnamed;

import java.util.concurrent.CancellationException;

/** A job was cancelled; job is the cancelled one (transient, so not kept when serialized). */
public final class JobCancelledException extends CancellationException {
    public final transient Object job;

    public JobCancelledException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
