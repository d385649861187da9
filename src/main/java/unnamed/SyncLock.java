package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one at a time, in order, on executor. Each task is wrapped so that the next one is
 * scheduled under lock when it ends, even if it throws.
 */
public final class SyncLock implements Executor {
    public final Executor executor;
    public final ArrayDeque tasks = new ArrayDeque();
    public final Object lock = new Object();
    public Runnable active;

    public SyncLock(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new TaskRunnable(11, command, this, false));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    // Callers hold lock.
    public final void scheduleNext() {
        Runnable next = (Runnable) this.tasks.poll();
        this.active = next;
        if (next != null) {
            this.executor.execute(next);
        }
    }
}
