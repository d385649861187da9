/*
 * Implements the synchronizer's atomic operations on pending results and waiter nodes through five
 * reflective field updaters supplied by the caller, so which fields are touched depends on how
 * those updaters were built. The three compare-and-set methods replace a PendingResult's
 * listeners, result or head reference only while it still holds the expected object. The two
 * setters write a waiter node's next link and thread with ordered, lazily published stores.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicQueueUpdaters extends AtomicQueueSynchronizer {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    public AtomicQueueUpdaters(AtomicReferenceFieldUpdater threadUpdater,
                               AtomicReferenceFieldUpdater nextUpdater,
                               AtomicReferenceFieldUpdater headUpdater,
                               AtomicReferenceFieldUpdater listenersUpdater,
                               AtomicReferenceFieldUpdater resultUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.listenersUpdater = listenersUpdater;
        this.resultUpdater = resultUpdater;
    }

    @Override // unnamed.AtomicQueueSynchronizer
    public final boolean casListeners(PendingResult target, QueueRef oldValue, QueueRef newValue) {
        // A failed compareAndSet is retried only while the field still holds oldValue, so false
        // means a different reference was actually read. Comparison is by identity, not equals,
        // and casResult and casHead follow the same rule.
        while (true) {
            if (listenersUpdater.compareAndSet(target, oldValue, newValue)) {
                return true;
            }
            if (listenersUpdater.get(target) != oldValue) {
                return false;
            }
        }
    }

    @Override // unnamed.AtomicQueueSynchronizer
    public final boolean casResult(PendingResult target, Object oldValue, Object newValue) {
        while (true) {
            if (resultUpdater.compareAndSet(target, oldValue, newValue)) {
                return true;
            }
            if (resultUpdater.get(target) != oldValue) {
                return false;
            }
        }
    }

    @Override // unnamed.AtomicQueueSynchronizer
    public final boolean casHead(PendingResult target, WaiterNode oldValue, WaiterNode newValue) {
        while (true) {
            if (headUpdater.compareAndSet(target, oldValue, newValue)) {
                return true;
            }
            if (headUpdater.get(target) != oldValue) {
                return false;
            }
        }
    }

    @Override // unnamed.AtomicQueueSynchronizer
    public final void setNext(WaiterNode x, WaiterNode y) {
        // lazySet is an ordered store without a full fence: earlier writes are not moved after it,
        // but other threads may see the new link later than with a volatile write.
        nextUpdater.lazySet(x, y);
    }

    @Override // unnamed.AtomicQueueSynchronizer
    public final void setThread(WaiterNode x, Thread y) {
        threadUpdater.lazySet(x, y);
    }
}
