package unnamed;

/**
 * The wheel keys a user can bind, by their main role: the first three carry the zoom roles (mode,
 * zoom in, zoom out), the first seven the joystick roles, and SIRI starts Siri.
 */
public enum ButtonSource {
    MODE,
    ZOOM_IN,
    ZOOM_OUT,
    JOYSTICK,
    PREVIOUS,
    NEXT,
    SELECT,
    SIRI;

    public static final EnumValues ALL = new EnumValues(values());
}
