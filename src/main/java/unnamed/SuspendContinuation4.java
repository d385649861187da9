/*
 * Continuation frame that, on resume, records the result, sets label's top bit, calls the owner's
 * invoke with a null first argument and this frame, and always reports suspension.
 */
package unnamed;

public final class SuspendContinuation4 extends AbstractScopedJob {
    public final SuspendBody owner;
    public int label;
    public Object result;

    public SuspendContinuation4(SuspendBody suspendCallback,
                                AbstractScopedJob abstractScopedJob) {
        super(abstractScopedJob);
        owner = suspendCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        owner.invoke(null, this);
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }
}
