package unnamed;

public final class SuspendDelegate extends AbstractScopedJob {
    public SuspendOwner savedOwner;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendDelegate(SuspendOwner owner, AbstractScopedJob completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits, then re-enters owner.execute with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
