package unnamed;

/**
 * The last battery reading, when it was taken (by clock) and the full capacity estimated from it.
 * Guarded by its own monitor.
 */
public final class BatteryStateCache {
    public final Function0 clock;
    public BatteryReading reading;
    public Double fullCapacityKwh;
    public long updatedAt;

    public BatteryStateCache(Function0 clock) {
        this.clock = clock;
    }
}
