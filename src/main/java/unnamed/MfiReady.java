package unnamed;

/** Connection stage: The MFi authentication provider is ready. */
public final class MfiReady extends HotspotBase {
    public static final MfiReady INSTANCE = new MfiReady();

    private MfiReady() {
        super();
    }

    @Override
    public final String toString() {
        return "MfiReady";
    }
}
