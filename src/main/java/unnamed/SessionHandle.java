package unnamed;

/**
 * A handle on an open session. open turns false once the session is closed, and closing is set
 * while a close is under way; stats is the owner that tracks the handle as its current one.
 */
public final class SessionHandle {
    public final SessionStats stats;
    public volatile boolean open = true;
    public volatile boolean closing;

    public SessionHandle(SessionStats stats) {
        this.stats = stats;
    }

    /** Whether the session has not been closed yet. */
    public final boolean isActive() {
        return this.open;
    }
}
