package unnamed;

/**
 * A handle on an open session. open turns false once the session is closed; stats is the owner
 * that tracks the handle as its current one.
 */
public final class SessionHandle {
    public final SessionStats stats;
    public volatile boolean open = true;

    public SessionHandle(SessionStats stats) {
        this.stats = stats;
    }

    /** Whether the session has not been closed yet. */
    public final boolean isActive() {
        return this.open;
    }
}
