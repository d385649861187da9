package unnamed;

/** Connection stage: Waiting for the iPhone to come back with its CarPlay USB configuration. */
public final class UsbReenumerate extends HotspotBase {
    public static final UsbReenumerate INSTANCE = new UsbReenumerate();

    private UsbReenumerate() {
        super();
    }

    @Override
    public final String toString() {
        return "UsbReenumerate";
    }
}
