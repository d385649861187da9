/*
 * Continuation frame for a suspend body. invokeSuspend stores the resumed result, sets the top bit
 * of label and reruns the body with this frame.
 */
package unnamed;

public final class ResumeContinuation5 extends AbstractScopedJob {
    public final SuspendBody body;
    public ContinuationState state;
    public int label;
    public Object data;

    public ResumeContinuation5(SuspendBody suspendLambda, AbstractScopedJob completion) {
        super(completion);
        this.body = suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.label |= Integer.MIN_VALUE;
        return body.run(this);
    }
}
