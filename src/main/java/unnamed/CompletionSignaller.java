package unnamed;

import sun.misc.Unsafe;

public final class CompletionSignaller extends ContinuationBase {
    public final ProcessorRunner owner;

    @Override
    public final boolean onCancelling() {
        return true;
    }

    public CompletionSignaller(ProcessorRunner processorRunner) {
        this.owner = processorRunner;
    }

    /**
     * Completes the owner with a cause, first passing the cause to a waiter that has already
     * claimed the slot.
     */
    @Override
    public final void invoke(Throwable th) {
        CoroutineOwner createOwner = getJob();
        ProcessorRunner processorRunner = this.owner;
        Throwable th2 = processorRunner.causeFor(createOwner);
        if (processorRunner.hasWaiter()) {
            WaiterNode wn = (WaiterNode) processorRunner.head;
            long j = WaiterNode.RESULT_OFFSET;
            // Hand the cause to a claimed waiter, or clear a pending value so completion can proceed.
            loop:
            while (true) {
                Object current = UnsafeHolder.UNSAFE.getObjectVolatile(wn, j);
                MarkerSymbol reusable = ProtocolUtils.REUSABLE_CLAIMED;
                // A claimed waiter gets the cause directly, and the owner is not completed here.
                if (ObjectEquality.areEqual(current, reusable)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        if (unsafe.compareAndSwapObject(wn, WaiterNode.RESULT_OFFSET, reusable, th2)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(wn, j) == reusable);
                    continue;
                }
                // A waiter that already holds a Throwable is left as it is.
                if (current instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    // Any other pending value is cleared before completion. If the swap races, the
                    // outer loop re-reads the slot.
                    if (unsafe.compareAndSwapObject(wn, WaiterNode.RESULT_OFFSET, current, null)) {
                        break loop;
                    }
                } while (unsafe.getObjectVolatile(wn, j) == current);
            }
        }
        processorRunner.completeWith(th2);
        // The owner is released only when no waiter remains after completion.
        if (!processorRunner.hasWaiter()) {
            processorRunner.release();
        }
    }
}
