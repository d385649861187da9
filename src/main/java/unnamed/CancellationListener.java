package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs when a work's cancellation future completes: it raises the shared flag that the work's
 * runnable checks before it starts. The kind only tells which start path registered it.
 */
public final class CancellationListener implements Runnable {
    public final AtomicBoolean cancelled;
    public final int kind;

    public CancellationListener(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public final void run() {
        cancelled.set(true);
    }
}
