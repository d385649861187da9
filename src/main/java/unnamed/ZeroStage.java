package unnamed;

public final class ZeroStage extends OperationBase {
    public static final ZeroStage INSTANCE = new ZeroStage(0, 0, 3);

    /**
     * Ignores all operands and always sets the channel to 0.
     */
    @Override
    public final void process(Operands operands, NodeTarget target, ChannelSpec channelSpec, Context2 context2, Options options) {
        channelSpec.setChannel(0);
    }

    public ZeroStage(int firstCount, int secondCount, int kind) {
        super(firstCount, secondCount, kind);
    }
}
