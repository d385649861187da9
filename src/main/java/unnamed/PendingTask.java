package unnamed;

import java.util.concurrent.Future;

// Work started for a pending key assignment; cancel stops it.
public final class PendingTask {
    public final Future future;

    public PendingTask(Future future) {
        this.future = future;
    }

    public final void cancel() {
        this.future.cancel(true);
    }
}
