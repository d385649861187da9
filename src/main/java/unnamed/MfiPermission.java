package unnamed;

/** Connection stage: Requesting USB access to the MFi coprocessor's bridge. */
public final class MfiPermission extends HotspotBase {
    public static final MfiPermission INSTANCE = new MfiPermission();

    private MfiPermission() {
        super();
    }

    @Override
    public final String toString() {
        return "MfiPermission";
    }
}
