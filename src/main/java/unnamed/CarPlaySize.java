package unnamed;

/**
 * The size of CarPlay's icons and text. It is applied as the display's physical width in mm
 * ("display_width_physical_mm"): the narrower the display is said to be, the larger the phone
 * draws.
 */
public enum CarPlaySize {
    LARGE(200),
    MEDIUM(250),
    SMALL(300);

    public static final EnumValues entries = new EnumValues(values());

    /** mm. */
    public final int width;

    CarPlaySize(int width) {
        this.width = width;
    }
}
