package unnamed;

/**
 * Counts down outstanding tasks under [lock]. Reaching zero completes it and wakes the threads
 * waiting on the lock; counting below zero records an error; a cancelled counter stops counting.
 */
public final class PendingCounter {
    public final Object lock = new Object();
    public long remaining;
    public boolean cancelled;
    public boolean completed;
    public Throwable error;

    public PendingCounter(long remaining) {
        this.remaining = remaining;
    }

    public final void complete() {
        synchronized (lock) {
            completed = true;
            lock.notifyAll();
        }
    }
}
