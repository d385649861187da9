package unnamed;

/**
 * The result of turning a radio off: done, already off, or failed. needsRollback tells whether a
 * radio switched on just for the attempt must be switched off again.
 */
public enum Outcome {
    DONE(false),
    ALREADY_OFF(false),
    FAILED(true);

    public final boolean needsRollback;

    Outcome(boolean needsRollback) {
        this.needsRollback = needsRollback;
    }
}
