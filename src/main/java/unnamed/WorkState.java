package unnamed;

/**
 * The state of a work request; the work database stores the ordinal.
 */
public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    /** SUCCEEDED, FAILED and CANCELLED end the work. */
    public final boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}
