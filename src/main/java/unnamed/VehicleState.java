package unnamed;

/** What the car offers the phone over the tunneled iAP2 link: location data and vehicle status. */
public final class VehicleState {
    public final boolean location;
    public final boolean vehicleStatus;

    public VehicleState(boolean location, boolean vehicleStatus) {
        this.location = location;
        this.vehicleStatus = vehicleStatus;
    }
}
