package unnamed;

/** How a rotated CarPlay picture is scaled: smoother or sharper. */
public enum RotationMode {
    SMOOTHER,
    SHARPER;

    public static final EnumValues entries = new EnumValues(values());
}
