/*
 * Provides compare-and-set on a PendingResult's listeners, result and head by locking on the state
 * object. Each method checks the field by reference identity, writes only on a match, and reports
 * whether it wrote. setNext and setThread are plain field writes with no lock.
 */
package unnamed;

public final class NodeUpdater extends AtomicQueueSynchronizer {
    @Override
    public final boolean casListeners(PendingResult state, QueueRef current, QueueRef updated) {
        // Locking on the state instance makes the compare and the write one step for every caller
        // that goes through these methods on the same object.
        synchronized(state) {
            if (state.listeners != current) {
                return false;
            }
            state.listeners = updated;
        }
        return true;
    }

    @Override
    public final boolean casResult(PendingResult state, Object current, Object updated) {
        synchronized(state) {
            if (state.result != current) {
                return false;
            }
            state.result = updated;
        }
        return true;
    }

    @Override
    public final boolean casHead(PendingResult state, WaiterNode current, WaiterNode updated) {
        synchronized(state) {
            if (state.head != current) {
                return false;
            }
            state.head = updated;
        }
        return true;
    }

    @Override
    public final void setNext(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }
}
