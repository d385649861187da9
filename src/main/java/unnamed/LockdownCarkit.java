package unnamed;

/** Connection stage: Opening the car-kit lockdown service. */
public final class LockdownCarkit extends HotspotBase {
    public static final LockdownCarkit INSTANCE = new LockdownCarkit();

    private LockdownCarkit() {
        super();
    }

    @Override
    public final String toString() {
        return "LockdownCarkit";
    }
}
