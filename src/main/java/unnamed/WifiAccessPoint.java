package unnamed;

/** Connection stage: Starting the wireless access point. */
public final class WifiAccessPoint extends HotspotBase {
    public static final WifiAccessPoint INSTANCE = new WifiAccessPoint();

    private WifiAccessPoint() {
        super();
    }

    @Override
    public final String toString() {
        return "WifiAccessPoint";
    }
}
