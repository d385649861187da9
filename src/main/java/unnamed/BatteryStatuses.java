package unnamed;

/** Builds the shown battery state from a reading. */
public final class BatteryStatuses {
    private BatteryStatuses() {
    }

    /**
     * The percent is rounded and kept within 0..100. Without an energy value in the reading, the
     * energy left is estimated from the full capacity, when one is known.
     */
    public static BatteryStatus fromReading(BatteryReading reading, int lowChargePercent, Double fullCapacityKwh) {
        int percent = (int) Math.round(Math.max(0.0, Math.min(100.0, reading.percent)));
        Double energy = reading.energyKwh;
        if (energy == null && fullCapacityKwh != null) {
            energy = fullCapacityKwh * reading.percent / 100.0;
        }
        return new BatteryStatus(percent, reading.rangeKm, energy, fullCapacityKwh, reading.charging, percent <= lowChargePercent);
    }
}
