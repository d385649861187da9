package unnamed;

public final class ZeroStage extends OperationBase {
    public static final ZeroStage INSTANCE = new ZeroStage(0, 0, 3);

    /**
     * Ignores all operands and always starts the root group (index 0).
     */
    @Override
    public final void process(Operands operands, NodeTreeEditor target, ChannelSpec channelSpec, Context2 context2, Options options) {
        channelSpec.ensureStarted(0);
    }

    public ZeroStage(int firstCount, int secondCount, int kind) {
        super(firstCount, secondCount, kind);
    }
}
