/*
 * Operation that removes a range through the node tree editor, taking the two bounds from integer
 * operands 0 and 1.
 */
package unnamed;

public final class PairFunction extends OperationBase {
    public static final PairFunction INSTANCE = new PairFunction(2, 0, 2);

    @Override
    public final void process(Operands operands, NodeTreeEditor composer, ChannelSpec channelSpec, Context2 context, Options options) {
        composer.removeRange(operands.getInt(0), operands.getInt(1));
    }

    public PairFunction(int minSize, int maxSize, int defaultSize) {
        super(minSize, maxSize, defaultSize);
    }
}
