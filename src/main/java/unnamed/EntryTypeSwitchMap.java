package unnamed;

public abstract class EntryTypeSwitchMap {
    // Switch case label for each EntryType, indexed by ordinal.
    public static final int[] $SwitchMap$unnamed$EntryType;

    static {
        int[] map = new int[EntryType.values().length];
        try {
            // The EntryType with ordinal 4 maps to case label 1. Every other ordinal stays 0.
            map[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EntryType = map;
    }
}
