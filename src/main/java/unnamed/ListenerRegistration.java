package unnamed;

import java.io.Closeable;

/**
 * Handle of a registered listener; closing it removes the listener. Kind 0 is a CarPlay ready
 * listener.
 */
public final class ListenerRegistration implements Closeable {
    public final Object key;
    public final int kind;

    public ListenerRegistration(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final void close() {
        synchronized (CarPlayStateHolder.lock) {
            CarPlayStateHolder.listeners.remove(key);
        }
    }
}
