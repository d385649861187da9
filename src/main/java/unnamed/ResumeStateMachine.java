/*
 * Resume frame for owner10.run: each resume stores the result, sets the top bit of stateFlags, and
 * re-enters run with this frame as its callback.
 */
package unnamed;

public final class ResumeStateMachine extends AbstractScopedJob {
    public final ResumeOwner owner10;
    public Object result;
    public int stateFlags;

    public ResumeStateMachine(ResumeOwner owner, CompletionCallback frame) {
        super(frame);
        this.owner10 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner10.run(null, this);
    }
}
