package unnamed;

/**
 * What switches CarPlay to night mode, stored under "carplay_night_mode" by key: the car's own
 * signal, the ambient light sensor, or a daily time range.
 */
public enum ScheduleType {
    SYSTEM("system"),
    AMBIENT("ambient"),
    SCHEDULE("schedule");

    public static final EnumValues entries = new EnumValues(values());

    public final String key;

    ScheduleType(String key) {
        this.key = key;
    }
}
