/*
 * Lazily builds and caches a coroutine context for a scope and cancels it when the scope stops.
 * getContent creates, on first use, the base context plus a new LinkedJob under the base's Job
 * plus a dispatcher wrapper, guarded by double-checked locking on self. release, reached from
 * onStop and onCancel, cancels that job, or, if nothing was built yet, stores the EMPTY marker so
 * the first later getContent hands out an already cancelled job.
 */
package unnamed;

public final class LazyScope implements ContentProvider2, ScopeLifecycleListener {
    public static final ContextMarker EMPTY = new ContextMarker(0);
    /**
     * Null until first use, EMPTY after a release before first use, then the built context;
     * volatile so the unlocked read in getContent sees a fully published value.
     */
    public volatile CoroutineContext2 cachedContext;
    public final CoroutineContext2 context;
    public final LazyScope self;

    public LazyScope(CoroutineContext2 context) {
        this.context = context;
        // self is the monitor both release and getContent lock on.
        this.self = this;
    }

    @Override
    public final void onDispose() {
    }

    public final void release() {
        synchronized (this.self) {
            CoroutineContext2 current = this.cachedContext;
            if (current == null) {
                this.cachedContext = EMPTY;
            } else {
                // A built context without a Job is left as it is.
                Job job = (Job) current.get(ContextKeys.JOB);
                if (job != null) {
                    job.cancel(new ScopeCancellation(0));
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        release();
    }

    @Override
    public final void onStop() {
        release();
    }

    @Override
    public final CoroutineContext2 getContent() {
        CoroutineContext2 current = this.cachedContext;
        // Fast path: a built context is returned without locking; null and EMPTY both go through
        // the lock.
        if (current == null || current == EMPTY) {
            ScopeDispatcher dispatcher = (ScopeDispatcher) this.context.get(ScopeDispatcher.KEY);
            // Built before taking the lock, so it is discarded when another thread has already
            // filled the cache.
            CoroutineContext2 dispatcherContext = dispatcher != null ? new BoundDispatcher(dispatcher, this) : EmptyCoroutineContext.INSTANCE;
            LazyScope lock = this.self;
            synchronized (lock) {
                current = this.cachedContext;
                if (current == null) {
                    CoroutineContext2 base = this.context;
                    // The new job's parent is the base context's Job, null when the base has none.
                    Job parentJob = (Job) base.get(ContextKeys.JOB);
                    LinkedJob job = new LinkedJob(parentJob);
                    current = base.plus(job).plus(EmptyCoroutineContext.INSTANCE).plus(dispatcherContext);
                } else if (current == EMPTY) {
                    // Released before first use: hand out an already cancelled job.
                    CoroutineContext2 base = this.context;
                    Job parentJob = (Job) base.get(ContextKeys.JOB);
                    LinkedJob job = new LinkedJob(parentJob);
                    job.cancel(new ScopeCancellation(0));
                    current = base.plus(job).plus(EmptyCoroutineContext.INSTANCE).plus(dispatcherContext);
                }
                // Storing the cancelled context replaces EMPTY, so later calls reuse it instead of
                // building another.
                this.cachedContext = current;
            }
        }
        current.getClass();
        return current;
    }
}
