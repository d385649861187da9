package unnamed;

/**
 * The last battery reading, when it was taken (by clock) and the full capacity estimated from it.
 * Guarded by its own monitor.
 */
public final class BatteryStateCache {
    public final qf1 clock;
    public BatteryReading reading;
    public Double fullCapacityKwh;
    public long updatedAt;

    public BatteryStateCache(qf1 clock) {
        this.clock = clock;
    }
}
