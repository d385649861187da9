package unnamed;

/**
 * Hand-off signal: the wireless session could not take over, so the wired one stays.
 */
public final class HandoffFallback extends HotspotBase {
    public static final HandoffFallback INSTANCE = new HandoffFallback();

    private HandoffFallback() {
    }

    @Override
    public String toString() {
        return "HandoffFallback";
    }
}
