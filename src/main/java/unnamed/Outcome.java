package unnamed;

/**
 * The result of turning a radio off: done, already off, or failed. needsRollback tells whether a
 * radio switched on just for the attempt must be switched off again.
 */
public enum Outcome {
    DONE(false, "done"),
    ALREADY_OFF(false, "already-off"),
    FAILED(true, "toggle-failed");

    public final boolean needsRollback;
    /** The reason a scan pause reports when this outcome did not pause the scans. */
    public final String reason;

    Outcome(boolean needsRollback, String reason) {
        this.needsRollback = needsRollback;
        this.reason = reason;
    }
}
