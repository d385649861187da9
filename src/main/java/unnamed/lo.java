package unnamed;

/** Log tag of the battery-not-low constraint tracker. */
public final class lo {
    public static final String a = Logger2.tagWithPrefix("BatteryNotLowTracker");

    private lo() {
    }
}
