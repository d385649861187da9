/*
 * A coroutine job that, on completion, unparks the thread recorded at construction, so a thread
 * parked waiting on this job can resume.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class UnparkOnComplete extends AbstractCoroutineJob {
    public final Thread waiterThread;
    public final ResultCallback callback;

    public UnparkOnComplete(CoroutineContext2 parent, Thread thread, ResultCallback eventLoop) {
        super(parent, true);
        this.waiterThread = thread;
        this.callback = eventLoop;
    }

    @Override
    public final void afterCompletion(Object result) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.waiterThread;
        // When completion runs on the waiter thread itself, that thread is not parked, so it is
        // not unparked.
        if (!ObjectEquality.equal(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
