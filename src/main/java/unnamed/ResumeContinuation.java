/*
 * Continuation that re-enters its parent CoroutineBody: each resume stores the result, sets the
 * sign bit of label and calls parent.invokeSuspend with this object.
 */
package unnamed;

public final class ResumeContinuation extends AbstractScopedJob {
    public final CoroutineBody parent;
    public Object result;
    public int label;

    public ResumeContinuation(CoroutineBody coroutineBody, CompletionCallback completionCallback) {
        super(completionCallback);
        this.parent = coroutineBody;
    }

    @Override // unnamed.AbstractScopedJob
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parent.invokeSuspend(null, this);
    }
}
