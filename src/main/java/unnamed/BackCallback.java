/*
 * Adapts the platform back-invoked callback to a ValueProvider3, calling its provide() on each
 * back gesture.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {

    // In mode 0 a missing callback is ignored; see onBackInvoked().
    public final int mode;
    public final ValueProvider3 callback;

    public BackCallback(int mode, ValueProvider3 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        if (mode == 0) {
            if (callback != null) {
                callback.provide();
            }
        } else {
            // In any mode other than 0 there is no null check, so the callback must be non-null.
            callback.provide();
        }
    }
}
