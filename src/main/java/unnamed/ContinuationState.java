/*
 * Frame that carries label, pending, head and result across SuspendingSource.run suspensions;
 * resuming stores the result, sets label's sign bit and re-enters run with this frame.
 */
package unnamed;

public final class ContinuationState
extends AbstractScopedJob {
    public final SuspendingSource $owner;
    public int label;
    public PendingItem pending;
    public ListHead head;
    public Object result;

    public ContinuationState(SuspendingSource owner, AbstractScopedJob contract) {
        this.$owner = owner;
        super(contract);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.$owner.run(this);
    }
}
