/*
 * Wraps Handler.createAsync, giving a handler whose messages are posted as asynchronous on the
 * given looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class AsyncHandlers {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
