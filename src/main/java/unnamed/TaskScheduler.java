package unnamed;

public interface TaskScheduler {
    /**
     * The delay is in milliseconds. The task runs in ctx, and the returned d01 is the caller's
     * handle.
     */
    d01 schedule(long delayMillis, Runnable task, CoroutineContext2 ctx);

    void setCallback(long id, ProcessorRunner cb);
}
