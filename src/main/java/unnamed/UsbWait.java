package unnamed;

/** Connection stage: The iPhone USB device is not present yet; polling. */
public final class UsbWait extends HotspotBase {
    public static final UsbWait INSTANCE = new UsbWait();

    private UsbWait() {
        super();
    }

    @Override
    public final String toString() {
        return "UsbWait";
    }
}
