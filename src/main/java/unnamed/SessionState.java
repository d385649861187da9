package unnamed;

/**
 * Result of opening a USB session: SessionConnected or FailedResult4. The shared instance also
 * tells whether a phone session is active, which the key handling reads.
 */
public class SessionState {
    private static final SessionState SHARED = new SessionState();
    public volatile boolean active;
    public final Object lock = new Object();
    /** Whether the phone's music plays, as its music commands tell; guarded by lock. */
    public boolean running;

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

    /** A music command: init (2) and resume (4) start the music, stop (1) and pause (3) end it. */
    public final void onCommand(int command) {
        synchronized (this.lock) {
            if (command == 2 || command == 4) {
                this.running = true;
            } else if (command == 1 || command == 3) {
                this.running = false;
            }
        }
    }
}
