package unnamed;

/** The layer block that leaves a placed layer's properties as they are. */
public final class DefaultLayerBlock implements OneArgFunction {
    public static final DefaultLayerBlock M = new DefaultLayerBlock();

    @Override
    public final Object a(Object layerScope) {
        return Unit.INSTANCE;
    }
}
