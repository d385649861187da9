package unnamed;

public interface TaskScheduler {
    /**
     * The delay is in milliseconds. The task runs in ctx, and the returned Disposable is the caller's
     * handle.
     */
    Disposable schedule(long delayMillis, Runnable task, CoroutineContext2 ctx);

    void setCallback(long id, ResumableTask cb);
}
