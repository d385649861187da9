package unnamed;

/**
 * The work succeeded; outputData is stored as its output.
 */
public final class WorkSuccess extends WorkResult {
    public final WorkData outputData;

    public WorkSuccess(WorkData outputData) {
        this.outputData = outputData;
    }
}
