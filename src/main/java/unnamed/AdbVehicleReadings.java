package unnamed;

/** Vehicle values read once over the ADB shell; each is null when it could not be read. */
public final class AdbVehicleReadings {
    /** Percent. */
    public final Number batteryLevel;
    /** Kilometres. */
    public final Number range;
    /** km/h. */
    public final Number speed;
    public final GearReading gear;

    public AdbVehicleReadings(Number batteryLevel, Number range, Number speed, GearReading gear) {
        this.batteryLevel = batteryLevel;
        this.range = range;
        this.speed = speed;
        this.gear = gear;
    }

    @Override
    public String toString() {
        return "AdbVehicleReadings(batteryLevel=" + batteryLevel + ", range=" + range + ", speed=" + speed + ", gear=" + gear + ")";
    }
}
