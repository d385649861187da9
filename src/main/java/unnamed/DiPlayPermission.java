package unnamed;

/**
 * The runtime permissions granted to the app over local ADB ("pm grant"), by their Android names.
 */
public enum DiPlayPermission {
    FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    BLUETOOTH_CONNECT("android.permission.BLUETOOTH_CONNECT"),
    BLUETOOTH_SCAN("android.permission.BLUETOOTH_SCAN"),
    NEARBY_WIFI_DEVICES("android.permission.NEARBY_WIFI_DEVICES"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO"),
    POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS");

    public static final EntryList ENTRIES = new EntryList(values());

    public final String permission;

    DiPlayPermission(String permission) {
        this.permission = permission;
    }
}
