package unnamed;

public final class SuspendDelegate extends AbstractScopedJob {
    public SuspendBody savedOwner;
    public Object result;
    public int label;
    public final SuspendBody owner;

    public SuspendDelegate(SuspendBody owner, AbstractScopedJob completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits, then re-enters owner.run with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
