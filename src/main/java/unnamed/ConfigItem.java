package unnamed;

/** One tunable item of the debug config page. */
public final class ConfigItem {
    public final String key;
    public final String label;
    public final String description;
    public final boolean isBoolean;
    public final int[] values;
    public final String[] labels;
    // When a change takes effect.
    public final String applyNote;
    public final String note;
    // A risky item: its timing line is shown in the warning colour.
    public final boolean conflict;

    public ConfigItem(String key, String label, String description, boolean isBoolean, int[] values, String[] labels,
            String applyNote, String note, boolean changeRequiresReconnect) {
        this.key = key;
        this.label = label;
        this.description = description;
        this.isBoolean = isBoolean;
        this.values = values;
        this.labels = labels;
        this.applyNote = applyNote;
        this.note = note;
        this.conflict = changeRequiresReconnect;
    }
}
