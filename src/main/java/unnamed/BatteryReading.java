package unnamed;

/**
 * One battery reading: the charge in percent, the range in km and the stored energy in kWh (null
 * when the source does not give them), whether the car charges, and the source.
 */
public final class BatteryReading {
    public final BatteryProtocol protocol;
    public final double percent;
    public final Integer rangeKm;
    public final Double energyKwh;
    public final boolean charging;

    public BatteryReading(BatteryProtocol protocol, double percent, Integer rangeKm, Double energyKwh, boolean charging) {
        this.protocol = protocol;
        this.percent = percent;
        this.rangeKm = rangeKm;
        this.energyKwh = energyKwh;
        this.charging = charging;
    }
}
