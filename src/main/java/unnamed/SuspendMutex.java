package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A mutex for coroutines: one holder at a time; the others wait in turn (each as a
 * ContinuationWrapper3) and an unlock hands the lock to the first that still waits. owner is the
 * token the lock was taken with (null for none).
 */
public final class SuspendMutex implements ErrorSink {
    public static final AtomicReferenceFieldUpdater<SuspendMutex, Object> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(SuspendMutex.class, Object.class, "owner");

    public volatile Object owner;
    private boolean locked;
    private final ArrayDeque<ContinuationWrapper3> waiters = new ArrayDeque<ContinuationWrapper3>();

    /**
     * Takes the lock for cont: true when it was free; else cont waits and is resumed once the
     * lock is handed to it.
     */
    public final boolean lock(ResumableTask cont) {
        synchronized (this) {
            if (!this.locked) {
                this.locked = true;
                return true;
            }
            this.waiters.add(new ContinuationWrapper3(this, cont));
            return false;
        }
    }

    /**
     * Unlocks (ownerToken, null here, is the owner the lock must have been taken with). The first
     * waiter not cancelled meanwhile gets the lock; without one the mutex is free.
     */
    @Override
    public final boolean closeWith(Throwable ownerToken) {
        while (true) {
            ContinuationWrapper3 next;
            synchronized (this) {
                if (!this.locked) {
                    throw new IllegalStateException("This mutex is not locked");
                }
                Object current = this.owner;
                if (ownerToken != null && current != ownerToken) {
                    throw new IllegalStateException("This mutex is locked by " + current + ", but " + ownerToken + " is expected");
                }
                next = this.waiters.poll();
                if (next == null) {
                    this.locked = false;
                    OWNER.set(this, null);
                    return true;
                }
            }
            Symbol token = next.tryResume(Unit.INSTANCE, null);
            if (token != null) {
                next.completeResume(token);
                return true;
            }
            // That waiter was cancelled: the lock goes to the next one.
        }
    }

    @Override
    public final String toString() {
        return "Mutex@" + Integer.toHexString(System.identityHashCode(this)) + "[isLocked=" + this.locked + ",owner=" + this.owner + "]";
    }
}
