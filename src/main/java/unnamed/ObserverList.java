package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A back-press callback: whether it is enabled, the handles that detach it from its dispatcher,
 * and the action run when its enabled state changes (the dispatcher's refresh).
 */
public final class ObserverList {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public ValueProvider3 callback;
    public boolean enabled;

    public ObserverList(boolean enabled) {
        this.enabled = enabled;
    }
}
