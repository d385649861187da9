package unnamed;

import java.util.concurrent.CancellationException;

/** A fling stopped before it ended, for example because scrolling was turned off. */
public final class FlingCancelledException extends CancellationException {
    public final int reason;

    public FlingCancelledException(String message, int reason) {
        super(message);
        this.reason = reason;
    }
}
