package unnamed;

import java.util.function.BooleanSupplier;

/** State of an iAP2 link, guarded by lock: writable, closed, the failure that ended it, the peer's payload limit. */
public final class IapLink {
    public final Object lock = new Object();
    public boolean writable;
    public boolean closed;
    public Throwable failure;
    public Integer peerControlPayloadLimit;

    /** Waits on lock, which the caller holds, until condition holds or timeoutMillis pass (0 waits without limit). */
    public final void awaitCondition(long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (timeoutMillis == 0L) {
                lock.wait();
                continue;
            }
            long remaining = deadline - System.currentTimeMillis();
            if (remaining <= 0L) {
                return;
            }
            lock.wait(remaining);
        }
    }

    /** Updates the state under lock and wakes the waiters. */
    public final void update(boolean writable, boolean closed, Throwable failure) {
        synchronized (lock) {
            this.writable = writable;
            this.closed = closed;
            if (failure != null) {
                this.failure = failure;
            }
            lock.notifyAll();
        }
    }
}
