package unnamed;

/**
 * The outcome of one ADB shell probe: the link status, and when it was READY the vehicle readings,
 * the vehicle fields found, the head unit's displays and the first error met (each null when
 * missing).
 */
public final class AdbProbeResult {
    public final ProbeStatus status;
    public final AdbVehicleReadings readings;
    public final BydVehicleCapabilities capabilities;
    public final String displays;
    public final String error;

    public AdbProbeResult(ProbeStatus status, AdbVehicleReadings readings, BydVehicleCapabilities capabilities,
            String displays, String error) {
        this.status = status;
        this.readings = readings;
        this.capabilities = capabilities;
        this.displays = displays;
        this.error = error;
    }

    @Override
    public String toString() {
        return "AdbProbeResult(status=" + status + ", readings=" + readings + ", capabilities=" + capabilities
                + ", displays=" + displays + ", error=" + error + ")";
    }
}
