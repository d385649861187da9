package unnamed;

import android.os.Handler;

/** A coroutine dispatcher over a Handler: j is the handler its blocks are posted to. */
public final class ij1 {
    public final Handler j;

    public ij1(Handler handler) {
        this.j = handler;
    }
}
