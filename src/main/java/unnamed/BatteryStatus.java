package unnamed;

/**
 * The battery state shown to the outputs: charge, range, energy left and full capacity (null when
 * unknown), the charging flag and whether the charge is at or below the low-charge threshold.
 */
public final class BatteryStatus {
    public final int percent;
    public final Integer rangeKm;
    public final Double energyKwh;
    public final Double fullCapacityKwh;
    public final boolean charging;
    public final boolean low;

    public BatteryStatus(int percent, Integer rangeKm, Double energyKwh, Double fullCapacityKwh, boolean charging, boolean low) {
        this.percent = percent;
        this.rangeKm = rangeKm;
        this.energyKwh = energyKwh;
        this.fullCapacityKwh = fullCapacityKwh;
        this.charging = charging;
        this.low = low;
    }
}
