/*
 * A resumable frame for owner9.awaitState. The state field can carry a FormatHolder across the
 * suspension. On resume, the frame stores the result, sets the sign bit of label, and re-enters
 * awaitState.
 */
package unnamed;

public final class SuspendStateContinuation2 extends AbstractScopedJob {
    public Object result;
    public FormatHolder state;
    public final ReceiverOwner owner9;
    public int label;

    public SuspendStateContinuation2(ReceiverOwner owner9, AbstractScopedJob completion) {
        super(completion);
        this.owner9 = owner9;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner9.awaitState(this);
    }
}
