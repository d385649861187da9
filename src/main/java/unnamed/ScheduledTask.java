package unnamed;

import java.util.concurrent.Future;

/** A handle on a scheduled run that can be cancelled before it starts. */
public final class ScheduledTask {
    public final Future future;
    public final int kind;

    public ScheduledTask(Future future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    /** Cancels the run if it has not started; a run in progress is left to finish. */
    public final void cancel() {
        this.future.cancel(false);
    }

    /** Waits for the scheduled run, rethrowing its failure unchecked. */
    public static void execute(ScheduledTask task) {
        try {
            task.future.get();
        } catch (java.util.concurrent.ExecutionException e) {
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
