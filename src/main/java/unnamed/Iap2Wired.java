package unnamed;

/** Connection stage: The wired iAP2 control loop is running. */
public final class Iap2Wired extends HotspotBase {
    public static final Iap2Wired INSTANCE = new Iap2Wired();

    private Iap2Wired() {
        super();
    }

    @Override
    public final String toString() {
        return "Iap2Wired";
    }
}
