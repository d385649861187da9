package unnamed;

/**
 * Ordinal-to-case tables for switches over {@link ProbeLevel} and {@link ProbeMode}.
 */
public abstract class ProbeSwitchMaps {

    /**
     * Indexed by ProbeLevel ordinal. The value is the switch case number, and 0 means no case.
     */
    public static final int[] $SwitchMap$unnamed$ProbeLevel;

    /**
     * Indexed by ProbeMode ordinal. The value is the switch case number, and 0 means no case.
     */
    public static final int[] $SwitchMap$unnamed$ProbeMode;

    static {
        int[] levelMap = new int[ProbeLevel.values().length];
        try {
            // Ordinal 3 maps to case 1. Reordering the enum constants changes every mapping here.
            levelMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelMap[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelMap[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ProbeLevel = levelMap;
        int[] modeMap = new int[ProbeMode.values().length];
        try {
            modeMap[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            modeMap[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ProbeMode = modeMap;
    }
}
