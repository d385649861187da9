package unnamed;

/**
 * Starts the job that watches one work spec's constraints (WorkConstraintsTracker.listen): a
 * coroutine on the given dispatcher under a fresh job, which the caller keeps by work id and
 * cancels when the spec is dropped.
 */
public final class TaskFactory {
    /** The log tag of constraint tracking. */
    public static final String TAG = Logger2.tagWithPrefix("WorkConstraintsTracker");

    private TaskFactory() {
    }

    public static Job create(Object tracker, WorkSpec2 spec, Dispatcher2 dispatcher, RequestHolder listener) {
        LinkedJob job = StdlibHelpers.newJob();
        // The coroutine reports the change of the spec's constraints (ConstraintsSuspendLambda kind 0).
        AtomicQueueSynchronizer.launch(AppUtilsKt.wrapInCoroutineScope(dispatcher.plus(job)), null, null,
                new ConstraintsSuspendLambda(spec, null, 0), 3);
        return job;
    }
}
