package unnamed;

/**
 * Kind 1: the coroutine body of a StoreEntry's run. It runs the worker, applies the outcome to
 * the database in one transaction and gives whether the work is to be rescheduled.
 */
public final class WorkerLaunch implements TwoArgFunction {
    public final StoreEntry entry;
    public final Object continuation;
    public final int kind;

    public WorkerLaunch(StoreEntry entry, Object continuation, int kind) {
        this.entry = entry;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StoreEntry entry = this.entry;
        Object outcome = entry.process(null);
        BooleanRef rescheduled = new BooleanRef();
        entry.database.runInTransaction(new DispatchRunnable5(outcome, rescheduled, entry, 28));
        return Boolean.valueOf(rescheduled.value);
    }
}
