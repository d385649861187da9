package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The state of an announced record (probing, announced...) and the task that owns it, changed
 * under this lock. release wakes threads waiting for the state to change.
 */
public final class StateLock extends ReentrantLock {
    private final Condition changed = newCondition();
    public State state = State.PROBING_1;
    public Object owner;

    /** Called with the lock held. */
    public final void reset(State state) {
        this.state = state;
        this.changed.signalAll();
    }

    public final void setOwner(Object owner) {
        this.owner = owner;
    }

    public final void release() {
        lock();
        try {
            this.changed.signalAll();
        } finally {
            unlock();
        }
    }
}
