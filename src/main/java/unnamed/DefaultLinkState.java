package unnamed;

/** The stage of a phone connection when nothing is running or pending. */
public final class DefaultLinkState extends HotspotBase {
    public static final DefaultLinkState INSTANCE = new DefaultLinkState();

    private DefaultLinkState() {
        super();
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
