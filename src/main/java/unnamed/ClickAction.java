package unnamed;

/**
 * A bound reference to a no-argument method, run by b(); kind 19 is SessionController.expire.
 * owner, name and signature describe the reference.
 */
public final class ClickAction implements Function0 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public ClickAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (kind) {
            default:
                ((SessionController) receiver).expire();
                return Unit.INSTANCE;
        }
    }
}
