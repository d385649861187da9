package unnamed;

/** Connection stage: Requesting USB access to the iPhone. */
public final class UsbPermission extends HotspotBase {
    public static final UsbPermission INSTANCE = new UsbPermission();

    private UsbPermission() {
        super();
    }

    @Override
    public final String toString() {
        return "UsbPermission";
    }
}
