package unnamed;

/**
 * What the key state machine needs to handle one wheel key: the handler for learning, Siri and
 * joystick keys (null for a key the machine already holds), the key state, the key's zoom role
 * (null when map zoom is off or the key has no role), whether a zoom source is there, and whether
 * wheel input is suppressed.
 */
public final class KeyContext {
    public final WheelKeyHandler handler;
    public final WheelKeyState state;
    public final ButtonSource source;
    public final boolean zoomAvailable;
    public final boolean suppressed;

    public KeyContext(WheelKeyHandler handler, WheelKeyState state, ButtonSource source, boolean zoomAvailable, boolean suppressed) {
        this.handler = handler;
        this.state = state;
        this.source = source;
        this.zoomAvailable = zoomAvailable;
        this.suppressed = suppressed;
    }
}
