/*
 * invokeSuspend stores the incoming result, sets the sign bit of state, and enters
 * SuspendUtils.resume again with this object.
 */
package unnamed;

public final class ResumeContinuation2 extends AbstractScopedJob {
    public FusedFlow flow;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SuspendUtils.resume(null, this);
    }

    public ResumeContinuation2(CompletionCallback completionCallback) {
        super(completionCallback);
    }
}
