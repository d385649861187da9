package unnamed;

import java.util.concurrent.Future;

/**
 * Cancels a scheduled task when invoked; a task already running is left to finish. The kind only
 * records who made it.
 */
public final class CancelHandle implements ValueProvider3 {
    public final Future future;
    public final int kind;

    public CancelHandle(Future future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        future.cancel(false);
        return Unit.INSTANCE;
    }
}
