package unnamed;

/**
 * The charging current offered to the phone over USB, stored under "usb_charging_current" by
 * value. The order matches the settings labels: normal, reduced, low.
 */
public enum UsbChargingCurrent {
    NORMAL("normal"),
    REDUCED("reduced"),
    LOW("low");

    public static final EnumValues entries = new EnumValues(values());

    public final String value;

    UsbChargingCurrent(String value) {
        this.value = value;
    }
}
