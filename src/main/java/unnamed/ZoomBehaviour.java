package unnamed;

// How a zoom mode ends: by the next mode press, or by itself after 5 s.
public enum ZoomBehaviour {
    TOGGLE,
    TIMED;

    public static final EnumValues entries = new EnumValues(values());
}
