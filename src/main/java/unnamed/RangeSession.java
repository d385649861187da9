package unnamed;

/** A session whose range ApplyRangeBlock sets; the listeners are told with its config. */
public final class RangeSession {
    private final RangeConfig rangeConfig = new RangeConfig();

    public final RangeConfig getRangeConfig() {
        return this.rangeConfig;
    }
}
