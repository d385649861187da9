package unnamed;

/** How a tunneled iAP2 control session ended. */
public final class TunnelOutcome {
    /** CLOSED: the tunnel's stream ended; STOPPED: the session was interrupted or ran out of time. */
    public enum Reason { CLOSED, STOPPED }

    public final Reason reason;
    // The control messages the session delivered.
    public final int frames;

    public TunnelOutcome(Reason reason, int frames) {
        this.reason = reason;
        this.frames = frames;
    }

    @Override
    public String toString() {
        return "TunnelOutcome(reason=" + this.reason + ", frames=" + this.frames + ')';
    }
}
