package unnamed;

/**
 * One run of the wheel-speed poller, tied to the vehicle it reads.
 */
public final class SpeedSession {
    public final String vehicleId;

    public SpeedSession(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
