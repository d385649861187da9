package unnamed;

/** Connection stage: Waiting for a paired or connected iPhone. */
public final class BtSelect extends HotspotBase {
    public static final BtSelect INSTANCE = new BtSelect();

    private BtSelect() {
        super();
    }

    @Override
    public final String toString() {
        return "BtSelect";
    }
}
