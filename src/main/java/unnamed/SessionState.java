package unnamed;

/**
 * Result of opening a USB session: SessionConnected or FailedResult4. The shared instance also
 * tells whether a phone session is active, which the key handling reads.
 */
public class SessionState {
    private static final SessionState SHARED = new SessionState();
    public volatile boolean active;

    protected SessionState() {
    }

    public static SessionState getInstance() {
        return SHARED;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
