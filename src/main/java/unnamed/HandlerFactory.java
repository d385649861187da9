package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    /**
     * Each call wraps a new Handler whose messages go to callback on looper's thread.
     */
    // A handler on looper whose messages skip the sync barriers of view drawing, where the platform
    // offers one.
    public static Handler create(Looper looper) {
        return DefaultExecutor.createHandler(looper);
    }

    public final MessageDispatcher2 createHandler(Looper looper, Handler.Callback callback) {
         return new MessageDispatcher2(new Handler(looper, callback));
    }
}
