package unnamed;

/** The future of a launched task: it completes with the task's result. */
public final class ListenableTask {
    public final PendingResult future;

    public ListenableTask(PendingResult future) {
        this.future = future;
    }
}
