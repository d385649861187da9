/*
 * Scheduled task that, when run, resumes the stored ResumableTask with the stored TaskState and
 * Unit.INSTANCE as the result; the scheduled time itself is kept by DelayedTask.
 */
package unnamed;

public final class DelayedCallback extends DelayedTask {
    public final ResumableTask handler;
    public final TaskState request;

    public DelayedCallback(TaskState taskState, long time, ResumableTask processorRunner) {
        super(time);
        this.request = taskState;
        this.handler = processorRunner;
    }

    @Override
    public final void run() {
        this.handler.resumeUndispatched(this.request, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(super.toString());
        builder.append(this.handler);
        return builder.toString();
    }
}
