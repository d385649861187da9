package unnamed;

/** Connection stage: Selecting the iPhone's CarPlay USB configuration. */
public final class UsbConfig extends HotspotBase {
    public static final UsbConfig INSTANCE = new UsbConfig();

    private UsbConfig() {
        super();
    }

    @Override
    public final String toString() {
        return "UsbConfig";
    }
}
