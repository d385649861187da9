package unnamed;

/** Connection stage: Attaching the network transport. */
public final class NetworkAttach extends HotspotBase {
    public static final NetworkAttach INSTANCE = new NetworkAttach();

    private NetworkAttach() {
        super();
    }

    @Override
    public final String toString() {
        return "NetworkAttach";
    }
}
