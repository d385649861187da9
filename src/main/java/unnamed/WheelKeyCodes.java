package unnamed;

/**
 * Steering-wheel key codes of the vehicle input service that the app listens to.
 */
public final class WheelKeyCodes {
    // Long press of the voice key; it requests Siri.
    public static final int SIRI = 200231;
    // Media keys: next, previous and play/pause, forwarded to the phone.
    public static final int[] DEFAULT_CODES = {200085, 200087, 200088, SIRI};
    // With the car's Bluetooth audio on, the media keys stay with the head unit.
    public static final int[] BLUETOOTH_AUDIO_CODES = {SIRI};

    private WheelKeyCodes() {
    }
}
