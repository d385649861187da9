package unnamed;

/** Connection stage: Loading or creating the pairing record. */
public final class LockdownPair extends HotspotBase {
    public static final LockdownPair INSTANCE = new LockdownPair();

    private LockdownPair() {
        super();
    }

    @Override
    public final String toString() {
        return "LockdownPair";
    }
}
