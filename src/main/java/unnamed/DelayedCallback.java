package unnamed;

/**
 * A delayed task that hands its stored request to the handler when it runs.
 */
public final class DelayedCallback extends DelayedTask {
    public final ProcessorRunner handler;
    public final TaskState request;

    public DelayedCallback(TaskState taskState, long time, ProcessorRunner processorRunner) {
        super(time);
        this.request = taskState;
        this.handler = processorRunner;
    }

    @Override
    public final void run() {
        this.handler.execute(this.request);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(super.toString());
        builder.append(this.handler);
        // The handler's text is appended directly after the base description, with no separator.
        return builder.toString();
    }
}
