/*
 * Dispatcher that sends every task to the shared scheduler's pool with the second dispatch
 * argument set to true. dispatchYield differs only by passing true as the third argument.
 */
package unnamed;

public final class IoDispatcher extends Dispatcher2 {

    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext2 context, Runnable runnable) {
        SharedScheduler.INSTANCE.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext2 context, Runnable runnable) {
        SharedScheduler.INSTANCE.scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final Dispatcher2 limitedParallelism(int parallelism) {
        ParallelismChecks.check(parallelism);
        // After validation, a request at or above the pool's maximum size returns this dispatcher
        // itself. Smaller values go to the base implementation.
        if (parallelism >= SchedulerLimits.MAX_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
