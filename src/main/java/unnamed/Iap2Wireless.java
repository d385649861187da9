package unnamed;

/** Connection stage: The Bluetooth iAP2 control loop is running. */
public final class Iap2Wireless extends HotspotBase {
    public static final Iap2Wireless INSTANCE = new Iap2Wireless();

    private Iap2Wireless() {
        super();
    }

    @Override
    public final String toString() {
        return "Iap2Wireless";
    }
}
