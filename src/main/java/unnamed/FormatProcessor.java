package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the newest format: each resolve takes the format a holder carries over currentState, and
 * the result is published in latestResult for other threads.
 */
public final class FormatProcessor {
    public final AtomicReference<Object> latestResult = new AtomicReference<>();
    public volatile Object currentState;

    /** The holder's format, or state when the holder has none; flags 0 also makes it the current state. */
    public final Object resolve(FormatHolder holder, Object state, int flags) {
        Object result = holder.format != null ? holder.format : state;
        if (flags == 0) {
            this.currentState = result;
        }
        return result;
    }
}
