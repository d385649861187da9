package unnamed;

/**
 * How the app connects by default, stored by [key] under "default_connection_mode". The order
 * matches the settings labels: last used, wireless, USB.
 */
public enum ConnectionMode {
    LAST_USED("last_used"),
    WIRELESS("wireless"),
    USB("usb");

    // Only null-checked by callers before they read entries.
    public static final Object companion = new Object();
    public static final EnumValues entries = new EnumValues(values());

    public final String key;

    ConnectionMode(String key) {
        this.key = key;
    }
}
