package unnamed;

import java.util.ArrayDeque;

/**
 * The back-press dispatcher: the callbacks of started owners in the order they were added, the
 * one now handling a back gesture, and whether any callback is enabled.
 */
public final class BackCallbackHelper {
    public final ArrayDeque<ObserverList> observers = new ArrayDeque<>();
    public ObserverList activeCallback;
    public boolean hasEnabledCallbacks;

    /** Recomputes whether a back press would reach an enabled callback. */
    public final void updateEnabledCallbacks() {
        boolean any = false;
        for (ObserverList callback : this.observers) {
            if (callback.enabled) {
                any = true;
                break;
            }
        }
        this.hasEnabledCallbacks = any;
    }
}
