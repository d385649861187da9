package unnamed;

/** Instrument cluster contrast: DEFAULT follows the cluster mode, LIGHT and DARK are fixed. */
public enum ContrastLevel {
    DEFAULT,
    LIGHT,
    DARK;

    public static final EnumValues entries = new EnumValues(values());
}
