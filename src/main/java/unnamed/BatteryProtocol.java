package unnamed;

/** Where a battery reading came from: the vehicle's own battery interface or Android's battery status. */
public enum BatteryProtocol {
    VEHICLE,
    SYSTEM
}
