package unnamed;

/**
 * The wheel key service's joystick mode: whether it is on, and the voice source it was last
 * checked against (a change of source turns it off).
 */
public final class TimeBase {
    public boolean enabled;
    public Object lastValue;

    /** Turns joystick mode off; true when it was on, so its timers and announcement follow. */
    public final boolean update() {
        boolean wasEnabled = this.enabled;
        this.enabled = false;
        return wasEnabled;
    }
}
