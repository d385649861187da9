package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * A thread parked until a pending result completes, in a singly linked stack; TOMBSTONE marks a
 * stack whose waiters were released.
 */
public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode(false);

    public volatile Thread thread;
    public volatile WaiterNode next;

    WaiterNode(boolean unused) {
    }

    WaiterNode() {
        PendingResult.ATOMIC_HELPER.setThread(this, Thread.currentThread());
    }

    final void setNext(WaiterNode next) {
        PendingResult.ATOMIC_HELPER.setNext(this, next);
    }

    final void unpark() {
        Thread waiter = thread;
        if (waiter != null) {
            thread = null;
            LockSupport.unpark(waiter);
        }
    }
}
