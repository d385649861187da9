package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Collects the state objects that changed and hands them to the observing scopes: applied change
 * sets wait in pendingChanges until drainChanges records them in each scope of pendingScopes,
 * whose onChanged then gets them (DispatchCallable kind 8). draining is set while a pass runs,
 * under lock.
 */
public final class StateObserver {
    public final Object lock = new Object();
    public boolean draining;
    public final ObjectVector pendingScopes = new ObjectVector();
    public final ConcurrentLinkedQueue<Set<?>> pendingChanges = new ConcurrentLinkedQueue<>();

    /**
     * Moves the waiting change sets into every scope; true when any scope got a change. Nothing
     * moves while a pass is sending, since that pass drains again when it ends.
     */
    public final boolean drainChanges() {
        synchronized (this.lock) {
            if (this.draining) {
                return false;
            }
        }
        boolean recorded = false;
        Set<?> changes;
        while ((changes = this.pendingChanges.poll()) != null) {
            synchronized (this.lock) {
                Object[] scopes = this.pendingScopes.content;
                for (int i = 0; i < this.pendingScopes.size; i++) {
                    SlotSet scopeChanges = ((ObservedScope) scopes[i]).changes;
                    for (Object changed : changes) {
                        recorded |= scopeChanges.add(changed);
                    }
                }
            }
        }
        return recorded;
    }
}
