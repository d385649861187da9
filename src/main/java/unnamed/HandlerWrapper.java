package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler seen through the player's clock interface: posting and the looper it runs on.
 */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
