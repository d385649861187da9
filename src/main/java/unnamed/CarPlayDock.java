package unnamed;

/**
 * Where CarPlay's dock sits, saved by name as "dock" in "diplay_carplay_dock". value is the dock
 * edge asked of the phone; AUTOMATIC leaves the choice to the phone.
 */
public enum CarPlayDock {
    AUTOMATIC(null),
    DRIVER_SIDE(0),
    BOTTOM(3);

    public static final EnumValues entries = new EnumValues(values());

    public final Integer value;

    CarPlayDock(Integer value) {
        this.value = value;
    }
}
