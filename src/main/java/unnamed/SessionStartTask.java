package unnamed;

import android.content.Context;

/** Kind 0: marks the session started, unless a newer session replaced it meanwhile. */
public final class SessionStartTask implements Runnable {
    public final Context context;
    public final long sessionId;
    public final int kind;

    public SessionStartTask(Context context, long sessionId, int kind) {
        this.context = context;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (AmbientController.lock) {
            if (AmbientController.currentSession.get() == sessionId) {
                AmbientController.sessionState.set(1L);
            }
        }
    }
}
