package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * A work constraint tracked from broadcasts; g says which (0 charging, 1 battery not low, any
 * other storage not low). b stores a new state and tells every listener (a Function1) when it
 * changed.
 */
public final class jo {
    public final int g;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public Object state;

    public jo(int kind) {
        this.g = kind;
    }

    public final void b(Object newState) {
        ArrayList copy;
        synchronized (lock) {
            if (state != null && state.equals(newState)) {
                return;
            }
            state = newState;
            // Listeners are told outside the lock, from a copy, so they may unregister.
            copy = new ArrayList(listeners);
        }
        for (Object listener : copy) {
            ((Function1) listener).invoke(newState);
        }
    }
}
