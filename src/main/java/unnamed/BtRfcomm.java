package unnamed;

/** Connection stage: Connecting to the iPhone's iAP2 RFCOMM service. */
public final class BtRfcomm extends HotspotBase {
    public static final BtRfcomm INSTANCE = new BtRfcomm();

    private BtRfcomm() {
        super();
    }

    @Override
    public final String toString() {
        return "BtRfcomm";
    }
}
