package unnamed;

/**
 * The wheel joystick mode: whether it is on, and the video source it was last checked against
 * (lastValue). It ends whenever that source changes or the phone is gone, and on auto-off.
 */
public final class JoystickState {
    public Object lastValue;
    public boolean enabled;

    /** Ends joystick mode; true when it was on. */
    public final boolean update() {
        if (this.enabled) {
            this.enabled = false;
            return true;
        }
        return false;
    }

    /** The auto-off: true when joystick mode was on and is now switched off. */
    public final boolean isActive() {
        return update();
    }
}
