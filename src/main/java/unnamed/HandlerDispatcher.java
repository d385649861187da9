package unnamed;

import android.os.Handler;

/** A coroutine dispatcher over a Handler: j is the handler its blocks are posted to. */
public final class HandlerDispatcher {
    public final Handler j;

    public HandlerDispatcher(Handler handler) {
        this.j = handler;
    }
}
