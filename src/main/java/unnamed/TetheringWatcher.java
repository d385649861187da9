/*
 * Registers a tethering event listener with the system TetheringManager on construction and
 * unregisters it in close. Any failure while registering, including an absent manager, is caught
 * and leaves registered false, which later makes close do nothing.
 */
package unnamed;

import android.content.Context;
import android.net.TetheringManager;

import java.io.Closeable;
import java.util.Set;

public final class TetheringWatcher implements Closeable {
    public final TetheringEventListener callback;
    public final boolean registered;
    public final TetheringManager tetheringManager;
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    public volatile Set tetheredInterfaces;

    public TetheringWatcher(Context context) {
        Object result;
        this.tetheringManager = (TetheringManager) context.getSystemService(TetheringManager.class);
        this.callback = new TetheringEventListener(this);
        try {
            TetheringManager tetheringManager = this.tetheringManager;
            if (tetheringManager == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // Events are delivered on the context's main executor.
            tetheringManager.registerTetheringEventCallback(context.getMainExecutor(), this.callback);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // Records whether the try block finished; close relies on this to skip unregistering a
        // callback that was never added.
        this.registered = !(result instanceof Failure);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        if (this.registered) {
            try {
                TetheringManager tetheringManager = this.tetheringManager;
                if (tetheringManager != null) {
                    tetheringManager.unregisterTetheringEventCallback(TetheringCallbacks.asCallback(this.callback));
                }
            } catch (Throwable th) {
                // Unregistering is best effort.
            }
        }
    }
}
