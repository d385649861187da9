package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the callbacks that waited for the glyph metadata how its loading ended: state 1 (loaded)
 * calls onInitialized on each, any other state onFailed with the error. Posted to the main handler
 * once the registry's pending callbacks are drained.
 */
public final class PendingItemsRunnable implements Runnable {
    public final List callbacks;
    public final int state;
    public final Throwable error;

    public PendingItemsRunnable(List callbacks, int state, Throwable error) {
        this.callbacks = new ArrayList(callbacks);
        this.state = state;
        this.error = error;
    }

    @Override
    public final void run() {
        for (Object item : this.callbacks) {
            Callback callback = (Callback) item;
            if (this.state == 1) {
                callback.onInitialized();
            } else {
                callback.onFailed(this.error);
            }
        }
    }

    /** A callback waiting for the glyph metadata to load. */
    public interface Callback {
        void onInitialized();

        void onFailed(Throwable error);
    }
}
