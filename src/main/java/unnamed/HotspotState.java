/*
 * Outcomes of trying to start the car's hotspot, each paired with the fixed user-facing text kept
 * in message.
 */
package unnamed;

public enum HotspotState {
    READY("Car hotspot is on"),
    PERMISSION_REQUIRED("Hotspot control permission is missing"),
    UNSUPPORTED("This firmware does not support automatic hotspot startup"),
    FAILED("The car could not start its hotspot"),
    TIMED_OUT("Timed out waiting for the car hotspot"),
    CANCELLED("Hotspot startup was cancelled");

    public final String message;

    HotspotState(final String message) {
        this.message = message;
    }
}
