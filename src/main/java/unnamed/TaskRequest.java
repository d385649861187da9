package unnamed;

/** The token of one start of a work item: the processor keeps it until the work is stopped. */
public final class TaskRequest {
    public final WorkKey key;

    public TaskRequest(WorkKey key) {
        this.key = key;
    }
}
