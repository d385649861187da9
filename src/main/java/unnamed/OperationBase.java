package unnamed;

/**
 * A recorded change to a composition, applied later: it reads intCount int and objectCount object
 * arguments from its operands and acts on the node applier, the slot table writer and the
 * remember dispatcher. kind tells the operations apart.
 */
public abstract class OperationBase {
    public final int intCount;
    public final int objectCount;
    public final int kind;

    public OperationBase(int intCount, int objectCount, int kind) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.kind = kind;
    }

    public abstract void process(Operands operands, NodeTreeEditor applier, ChannelSpec writer, Context2 context, Options options);
}
