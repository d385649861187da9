package unnamed;

/**
 * What a wheel key does in joystick mode. The order matters: the handler maps ordinals 3 to 6 to
 * scroll steps.
 */
public enum JoystickAction {
    PASS, ON, OFF, PREVIOUS, NEXT, BACK, SELECT
}
