package unnamed;

/** Connection stage: Opening the iAP2 and NCM USB data paths. */
public final class UsbData extends HotspotBase {
    public static final UsbData INSTANCE = new UsbData();

    private UsbData() {
        super();
    }

    @Override
    public final String toString() {
        return "UsbData";
    }
}
