package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The process's glyph registry: its load state (0 loading, 1 loaded, 2 failed), the callbacks
 * waiting for the metadata (pending, guarded by lock) and the surface and display the glyphs are
 * drawn for. The first registry made is the one instance() gives.
 */
public final class Registry {
    private static final Object INSTANCE_LOCK = new Object();
    private static volatile Registry instance;

    public final Object lock = new ReentrantReadWriteLock();
    public final ArrayList<PendingItemsRunnable.Callback> pending = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object surface;
    public final Object displayId;
    public volatile int state;

    public Registry(Object surface, Object displayId) {
        this.surface = surface;
        this.displayId = displayId;
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    public static Registry instance() {
        Registry registry = instance;
        if (registry == null) {
            throw new IllegalStateException("The glyph registry is not initialized.");
        }
        return registry;
    }

    /** The metadata failed to load: the state turns failed and each waiting callback hears of error. */
    public final void reportError(Throwable error) {
        ArrayList<PendingItemsRunnable.Callback> callbacks = new ArrayList<>();
        ((ReadWriteLock) this.lock).writeLock().lock();
        try {
            this.state = 2;
            callbacks.addAll(this.pending);
            this.pending.clear();
        } finally {
            ((ReadWriteLock) this.lock).writeLock().unlock();
        }
        this.handler.post(new PendingItemsRunnable(callbacks, this.state, error));
    }
}
