package unnamed;

/**
 * The wireless iAP2 tunnel of one session, guarded by its own monitor: the session generation it
 * belongs to, its peer endpoint (null until known), whether it is ready, whether someone waits
 * for it and the callback to fire when it becomes ready.
 */
public final class TunnelState {
    public int generation;
    public Object endpoint;
    public boolean ready;
    public boolean waiting;
    public PendingCallback pending;

    /** Ready for the session of this generation. */
    public final synchronized boolean isReady(int generation) {
        return this.generation == generation && this.endpoint != null && this.ready;
    }
}
