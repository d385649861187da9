/*
 * An operation that reads a SourceLocation from operand 0 and starts the channel spec at that
 * location's anchor index. IDENTITY is a shared instance built with 0, 1, 1.
 */
package unnamed;

public final class ReferenceOp extends OperationBase {
    public static final ReferenceOp IDENTITY = new ReferenceOp(0, 1, 1);

    public ReferenceOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void process(Operands operands, NodeTreeEditor applier, ChannelSpec channelSpec, Context2 context2, Options options) {
        SourceLocation sourceLocation = (SourceLocation) operands.get(0);
        // This acts as a null check, so a null operand throws a NullPointerException here.
        sourceLocation.getClass();
        channelSpec.ensureStarted(channelSpec.anchorIndex(sourceLocation));
    }
}
