package unnamed;

/**
 * How the phone reaches the head unit over Wi-Fi, stored by name under "wireless_hotspot_mode";
 * the first constant is the default.
 */
public enum ConnectMode {
    AUTO, MANUAL, EXISTING_WIFI
}
