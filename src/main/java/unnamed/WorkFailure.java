package unnamed;

/**
 * The work failed; outputData is stored as its output (empty by default).
 */
public final class WorkFailure extends WorkResult {
    public final WorkData outputData;

    public WorkFailure() {
        this(new WorkData(new java.util.HashMap()));
    }

    public WorkFailure(WorkData outputData) {
        this.outputData = outputData;
    }
}
