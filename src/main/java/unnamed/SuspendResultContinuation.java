/*
 * A resumable frame for owner8.awaitResult. On resume, it stores the incoming result, sets the
 * sign bit of label, and calls awaitResult again with itself.
 */
package unnamed;

public final class SuspendResultContinuation extends AbstractScopedJob {
    public Object result;
    public final ResultOwner owner8;
    public int label;

    public SuspendResultContinuation(ResultOwner owner8, AbstractScopedJob completion) {
        super(completion);
        this.owner8 = owner8;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner8.awaitResult(this);
    }
}
