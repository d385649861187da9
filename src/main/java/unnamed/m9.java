package unnamed;

/** The layer block that leaves a placed layer's properties as they are. */
public final class m9 implements OneArgFunction {
    public static final m9 M = new m9();

    @Override
    public final Object a(Object layerScope) {
        return Unit.INSTANCE;
    }
}
