package unnamed;

/**
 * Two uses: a holder of one payload handed to a TaskRunnable, and the task that stops a work
 * request in the store manager (in the foreground or not) for the given reason.
 */
public final class ContainerHolder implements Runnable {
    public final Object payload;
    public final WorkStoreManager store;
    public final TaskRequest request;
    public final boolean stopInForeground;
    public final int reason;

    public ContainerHolder(Object payload) {
        this.payload = payload;
        this.store = null;
        this.request = null;
        this.stopInForeground = false;
        this.reason = 0;
    }

    public ContainerHolder(WorkStoreManager store, TaskRequest request, boolean stopInForeground, int reason) {
        this.payload = null;
        this.store = store;
        this.request = request;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public final void run() {
        boolean stopped = this.stopInForeground ? this.store.stopForegroundWork(this.request, this.reason)
                : this.store.stopWork(this.request, this.reason);
        Logger2.get().debug(WorkStoreManager.TAG, "StopWorkRunnable for " + this.request.key.workSpecId + "; Processor.stopWork = " + stopped);
    }
}
