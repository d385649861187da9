/*
 * Continuation frame for a suspend function: it keeps the function, the resume result and a label,
 * and when resumed re-enters the function with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation extends AbstractScopedJob {
    public final SuspendFunction suspendFunction;
    public CoroutineFrame callerFrame;
    public SuspendFunction cachedFunction;
    public Object result;
    public int label;

    public SuspendingContinuation(SuspendFunction suspendFunction, AbstractScopedJob completion) {
        super(completion);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit keeps the lower label bits and marks the frame before the function
        // is re-invoked with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.invoke(null, null, this);
    }
}
