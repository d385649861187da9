package unnamed;

/**
 * The charging connectors a BYD output setting can be limited to; stored by name under
 * "charging_connectors" in "diplay_byd_outputs".
 */
public enum ChargingConnector {
    AC,
    DC
}
