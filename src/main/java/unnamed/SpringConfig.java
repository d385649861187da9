package unnamed;

/**
 * How fast the ambient light changes. The order matches the settings labels: slow, standard, fast.
 */
public enum SpringConfig {
    SLOW,
    STANDARD,
    FAST;

    public static final EnumValues entries = new EnumValues(values());
}
