package unnamed;

import android.os.Handler;

// Runs work through a handler: the main-thread dispatcher.
public final class WorkStopReason {
    public final Handler handler;

    public WorkStopReason(Handler handler) {
        this.handler = handler;
    }
}
