/*
 * Pairs the ConfigItem found at a given index of a ConfigList's items with a flags value and a
 * label.
 */
package unnamed;

public final class ConfigEntry {
    public final ConfigItem item;
    public final int flags;
    public final String label;

    public ConfigEntry(ConfigList configList, int index, int flags, String label) {
        this.item = (ConfigItem) configList.items.get(index);
        this.flags = flags;
        this.label = label;
    }
}
