package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The subscribers of one source, guarded by lock. Removing the last one wakes the threads that
 * wait on the lock for the set to empty.
 */
public final class SubscriptionStore {
    public final Object lock = new Object();
    public final Set subscribers = new LinkedHashSet();

    /** Called with lock held, once the last subscriber is gone. */
    public final void notifyEmpty() {
        this.lock.notifyAll();
    }
}
