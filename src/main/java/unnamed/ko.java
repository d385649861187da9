package unnamed;

/** Log tag of the battery-charging constraint tracker. */
public final class ko {
    public static final String a = Logger2.tagWithPrefix("BatteryChrgTracker");

    private ko() {
    }
}
