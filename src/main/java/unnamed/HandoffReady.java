package unnamed;

/**
 * Hand-off signal: the wireless session is ready to take over.
 */
public final class HandoffReady extends HotspotBase {
    public static final HandoffReady INSTANCE = new HandoffReady();

    private HandoffReady() {
    }

    @Override
    public String toString() {
        return "HandoffReady";
    }
}
