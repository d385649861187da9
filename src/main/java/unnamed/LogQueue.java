package unnamed;

import java.util.ArrayDeque;

/** The recent log lines (TargetLine), guarded by lock; readers wait on lock for new lines. */
public final class LogQueue {
    public final Object lock = new Object();
    public final ArrayDeque entries = new ArrayDeque();
    public final Object onChange;
    public boolean closed;

    public LogQueue(Object onChange) {
        this.onChange = onChange;
    }

    /** Stops taking lines and wakes every waiting reader. */
    public void close() {
        synchronized (lock) {
            closed = true;
            lock.notifyAll();
        }
    }
}
