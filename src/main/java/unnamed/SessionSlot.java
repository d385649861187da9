package unnamed;

import android.media.metrics.LogSessionId;

/** The metrics session id a player takes (API 31+); none until one is assigned. */
public final class SessionSlot {
    public Object sessionId = LogSessionId.LOG_SESSION_ID_NONE;
}
