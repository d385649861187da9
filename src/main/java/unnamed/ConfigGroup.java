package unnamed;

/** A titled group of debug config items. */
public final class ConfigGroup {
    public final String name;
    public final int flags;
    public final ConfigItem[] items;

    public ConfigGroup(String name, int flags, ConfigItem[] items) {
        this.name = name;
        this.flags = flags;
        this.items = items;
    }
}
