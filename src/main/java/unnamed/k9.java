package unnamed;

/**
 * A function run under snapshot observation. Kind 3 builds a DrawableNode's drawing: the node's
 * draw callback runs in the cache scope (second), which records the result.
 */
public final class k9 implements ValueProvider3 {
    public final Object first;
    public final int kind;
    public final Object second;

    public k9(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 3:
                ((DrawableNode) this.first).drawCallback.a((NodeState) this.second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("k9 kind " + this.kind);
        }
    }
}
