package unnamed;

/** Connection stage: Searching for an iPhone USB device. */
public final class UsbDiscover extends HotspotBase {
    public static final UsbDiscover INSTANCE = new UsbDiscover();

    private UsbDiscover() {
        super();
    }

    @Override
    public final String toString() {
        return "UsbDiscover";
    }
}
