/*
 * Completion handler that cancels its owning ResumableTask with the cause the owner derives from
 * this handler's job. For a reusable task, it first updates the state slot of the
 * ReusableContinuation with compare-and-swap loops, and it may stop there. Otherwise it cancels
 * the owner, and it releases the owner only when the owner is not reusable.
 */
package unnamed;

import sun.misc.Unsafe;

public final class CompletionSignaller extends ContinuationBase {
    public final ResumableTask owner;

    @Override
    public final boolean onCancelling() {
        return true;
    }

    public CompletionSignaller(ResumableTask processorRunner) {
        this.owner = processorRunner;
    }

    @Override
    public final void invoke(Throwable th) {
        CoroutineOwner createOwner = getJob();
        ResumableTask processorRunner = this.owner;
        Throwable th2 = processorRunner.getContinuationCancellationCause(createOwner);
        if (processorRunner.isReusable()) {
            ReusableContinuation wn = (ReusableContinuation) processorRunner.delegate;
            long j = ReusableContinuation.STATE_OFFSET;
            // Hand the cause to a claimed waiter, or clear a pending value so completion can proceed.
            loop:
            while (true) {
                Object current = UnsafeHolder.UNSAFE.getObjectVolatile(wn, j);
                MarkerSymbol reusable = ProtocolUtils.REUSABLE_CLAIMED;
                // When the slot holds the claimed marker, the cause replaces it and the handler
                // returns without cancelling. If the swap fails and the marker is gone, the outer
                // loop reads the slot again.
                if (ObjectEquality.areEqual(current, reusable)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        if (unsafe.compareAndSwapObject(wn, ReusableContinuation.STATE_OFFSET, reusable, th2)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(wn, j) == reusable);
                    continue;
                }
                // A throwable already in the slot ends the handler without cancelling the owner
                // again.
                if (current instanceof Throwable) {
                    return;
                }
                // Any other value is swapped for null, after which the loop exits and cancellation
                // goes ahead. A lost race restarts the outer loop once the slot has changed.
                Unsafe unsafe;
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    if (unsafe.compareAndSwapObject(wn, ReusableContinuation.STATE_OFFSET, current, null)) {
                        break loop;
                    }
                } while (unsafe.getObjectVolatile(wn, j) == current);
            }
        }
        processorRunner.cancel(th2);
        if (!processorRunner.isReusable()) {
            processorRunner.release();
        }
    }
}
