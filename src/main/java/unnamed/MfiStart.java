package unnamed;

/** Connection stage: Preparing the configured MFi authentication provider. */
public final class MfiStart extends HotspotBase {
    public static final MfiStart INSTANCE = new MfiStart();

    private MfiStart() {
        super();
    }

    @Override
    public final String toString() {
        return "MfiStart";
    }
}
