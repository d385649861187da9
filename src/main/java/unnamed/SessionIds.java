package unnamed;

import android.media.metrics.LogSessionId;

/** Metrics session id helpers. */
public final class SessionIds {
    private SessionIds() {
    }

    /** True while no session id has been assigned. */
    public static boolean isUnset(LogSessionId sessionId) {
        return LogSessionId.LOG_SESSION_ID_NONE.equals(sessionId);
    }
}
