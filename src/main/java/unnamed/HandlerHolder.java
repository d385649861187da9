package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler as the player uses it: posting, its looper, and pooled messages.
 */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public final HandlerMessage obtainMessage(int what, int arg1, int arg2) {
        return new HandlerMessage(Message.obtain(handler, what, arg1, arg2));
    }
}
